/*
 * Maps the layout resource ids of the ten settings screens to their generated binding classes for
 * the data binding framework. A layout id is first turned into a small local number through a
 * static table. The root view's tag must then match the expected layout tag string before the
 * matching binding is built from the component and view. Ids outside the table give null, a
 * missing tag throws, and a wrong tag throws IllegalArgumentException. The array-of-views overload
 * never builds a binding, and collectDependencies hands back the mappers of the base adapters and
 * two other app modules.
 */
package com.vallera.cardpackage.modulesetting;

import res.LayoutIds;

import app.card.binding.AboutActivityBinding;
import app.card.binding.AccountPasswordActivityBinding;
import app.card.binding.ChangeLoginPasswordActivityBinding;
import app.card.binding.ChangePasscodeActivityBinding;
import app.card.binding.ChangeRegionActivityBinding;
import app.card.binding.FeedbackActivityBinding;
import app.card.binding.PasswordSetupActivityBinding;
import app.card.binding.PaymentSettingActivityBinding;
import app.card.binding.PermissionActivityBinding;
import app.card.binding.SettingActivityBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * the layout is not handled here; each constant must stay unique and non-zero.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYCHANGELOGINPASSWORD = 3;

  private static final int LAYOUT_ACTIVITYCHANGEPASSCODE = 4;

  private static final int LAYOUT_ACTIVITYCHANGEREGION = 5;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 6;

  private static final int LAYOUT_ACTIVITYPASSWORDSETUP = 7;

  private static final int LAYOUT_ACTIVITYPAYMENTSETTING = 8;

  private static final int LAYOUT_ACTIVITYPERMISSION = 9;

  private static final int LAYOUT_ACTIVITYSETTING = 10;

  /**
   * Keyed by layout resource id and valued by the local numbers above; it is sized for exactly the
   * ten entries added below and filled once when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_account_password, LAYOUT_ACTIVITYACCOUNTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_change_login_password, LAYOUT_ACTIVITYCHANGELOGINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_change_passcode, LAYOUT_ACTIVITYCHANGEPASSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_change_region, LAYOUT_ACTIVITYCHANGEREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_password_setup, LAYOUT_ACTIVITYPASSWORDSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_payment_setting, LAYOUT_ACTIVITYPAYMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_setting, LAYOUT_ACTIVITYSETTING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put in the table comes back as 0, which skips the whole block and
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a handled layout whose root view has no tag fails
      // with a RuntimeException instead of reaching a binding constructor.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // For example, a layoutId of LayoutIds.activity_about maps to 1, and only a root tag
          // equal to this exact string produces an AboutActivityBinding; any other tag reaches the
          // throw below, with the received value in the message. Every case below follows the same
          // pattern.
          if("layout/activity_about_0".equals(tag)) {
            return new AboutActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTPASSWORD: {
          if("layout/activity_account_password_0".equals(tag)) {
            return new AccountPasswordActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGELOGINPASSWORD: {
          if("layout/activity_change_login_password_0".equals(tag)) {
            return new ChangeLoginPasswordActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_login_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSCODE: {
          if("layout/activity_change_passcode_0".equals(tag)) {
            return new ChangePasscodeActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_passcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEREGION: {
          if("layout/activity_change_region_0".equals(tag)) {
            return new ChangeRegionActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_region is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if("layout/activity_feedback_0".equals(tag)) {
            return new FeedbackActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDSETUP: {
          if("layout/activity_password_setup_0".equals(tag)) {
            return new PasswordSetupActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTSETTING: {
          if("layout/activity_payment_setting_0".equals(tag)) {
            return new PaymentSettingActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSION: {
          if("layout/activity_permission_0".equals(tag)) {
            return new PermissionActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new SettingActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from the table, since every handled case either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is read only when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a handled layout with a tagged first view still falls through to
      // null; only a missing tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list of three mappers on each call: the androidx base adapters mapper first,
    // then the base library and main module mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.vallera.cardpackage.modulebaselib.DataBinderMapperImpl());
    result.add(new com.vallera.cardpackage.modulemain.DataBinderMapperImpl());
    return result;
  }
}
