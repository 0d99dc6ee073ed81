/*
 * Resolves layout resource ids from the login module to their data binding classes, and lists two
 * other mappers that the binding framework can consult for other layouts. A layout id is first
 * turned into a local case number through a static table, and the view's tag is then matched
 * against one expected tag string before a binding is built. Unknown layout ids give null, while a
 * known id whose view has a missing or mismatched tag throws.
 */
package com.vallera.cardpackage.modulelogin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import layouts.LayoutIds;

import app.ui.binding2.PrimaryLayoutBindingImpl;
import app.ui.binding2.SecondaryLayoutBindingImpl;
import app.ui.binding2.ScrollLayoutBindingImpl;

/**
 * Maps the layouts of this module to their binding classes and
 * delegates the rest to the mappers of the dependent modules.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource id to a case number from 1 to 3. SparseIntArray.get returns 0 for an
   * absent key, which is why the lookups test for a value above 0.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(LayoutIds.activityBindContact, 1);
    layoutIds.put(LayoutIds.activityEmailVerify, 2);
    layoutIds.put(LayoutIds.activityLogin, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.vallera.cardpackage.modulebaselib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id outside this table gives 0 here, so the method skips the switch and returns
    // null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case builds a binding only when the tag is the exact string for its layout, so a view
      // inflated from another layout file fails here.
      switch(localizedLayoutId) {
        case  1:  {
          if ("layout/activity_bind_contact_0".equals(tag)) {
            return new PrimaryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_contact is invalid. Received: " + tag);
        }
        case  2:  {
          if ("layout/activity_email_verify_0".equals(tag)) {
            return new SecondaryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email_verify is invalid. Received: " + tag);
        }
        case  3:  {
          if ("layout/activity_login_0".equals(tag)) {
            return new ScrollLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout, a null tag on the first view still throws, but every path through this
    // method ends by returning null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // No multi-view bindings here; only the tag is checked
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
