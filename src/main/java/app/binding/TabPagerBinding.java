package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import res.LayoutIds;
import res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the tab_pager layout. cl and getRoot() are the same ConstraintLayout instance.
 */
public final class TabPagerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView iv;

  public final Button btn;

  public final RadioButton rb1;

  public final RadioButton rb2;

  public final RadioButton rb3;

  public final RadioGroup rg;

  public final ConstraintLayout cl;

  public final RecyclerView rv;

  public final ViewPager2 vp;

  private TabPagerBinding(ConstraintLayout rootView, ImageView iv, Button btn, RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioGroup rg,
      ConstraintLayout cl, RecyclerView rv, ViewPager2 vp) {
    this.rootView = rootView;
    this.iv = iv;
    this.btn = btn;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rg = rg;
    this.cl = cl;
    this.rv = rv;
    this.vp = vp;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Nine views are required, checked in a fixed order, and the first null lookup stops the chain.
   * The image_view ID is also looked up by ListPageBinding, so renaming it affects both.
   */
  public static TabPagerBinding bind(View view) {
    int id = ResourceIds.image_view;
    ImageView iv = (ImageView) ViewBindings.findChildViewById(view, id);
    if (iv != null) {
      id = ResourceIds.tab_btn;
      Button btn = (Button) ViewBindings.findChildViewById(view, id);
      if (btn != null) {
        id = ResourceIds.tab_rb1;
        RadioButton rb1 = (RadioButton) ViewBindings.findChildViewById(view, id);
        if (rb1 != null) {
          id = ResourceIds.tab_rb2;
          RadioButton rb2 = (RadioButton) ViewBindings.findChildViewById(view, id);
          if (rb2 != null) {
            id = ResourceIds.tab_rb3;
            RadioButton rb3 = (RadioButton) ViewBindings.findChildViewById(view, id);
            if (rb3 != null) {
              id = ResourceIds.tab_rg;
              RadioGroup rg = (RadioGroup) ViewBindings.findChildViewById(view, id);
              if (rg != null) {
                // The root view itself is exposed as the ConstraintLayout field
                ConstraintLayout cl = (ConstraintLayout) view;
                // The root cast runs after rg is found but before rv and vp are looked up. A
                // non-ConstraintLayout root with rv missing therefore throws ClassCastException,
                // not the missing-view exception.
                id = ResourceIds.tab_rv;
                RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (rv != null) {
                  id = ResourceIds.tab_vp;
                  ViewPager2 vp = (ViewPager2) ViewBindings.findChildViewById(view, id);
                  if (vp != null) {
                    // cl is passed twice, as rootView and as the cl field.
                    return new TabPagerBinding(cl, iv, btn, rb1, rb2, rb3, rg, cl, rv, vp);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Only reached after a null lookup. id still holds the failed ID, so the message ends with a
    // name such as "package:id/tab_rb2".
    String missingId = "Missing required view with ID: ";
    throw new NullPointerException(missingId.concat(view.getResources().getResourceName(id)));
  }

  public static TabPagerBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind sees the layout's own root. parent must be non-null when
    // attachToParent is true.
    View root = layoutInflater.inflate(LayoutIds.tab_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
