/*
 * Gives typed access to the fourteen required child views of the detail_page layout and to its
 * ConstraintLayout root, all held in final fields that the private constructor sets once. inflate
 * builds the view tree from LayoutIds.detail_page and hands its root to bind. bind can also be
 * called directly on a ConstraintLayout inflated elsewhere. bind looks each child up by its
 * ResourceIds entry in a fixed order, stops at the first one not found and throws a
 * NullPointerException that names that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import res.LayoutIds;
import res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailPageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final Button btn1;

  public final Button btn2;

  public final Button btn3;

  public final ImageView iv1;

  public final ImageView iv2;

  public final ProgressBar pb;

  public final RelativeLayout rl1;

  public final RelativeLayout rl2;

  public final ScrollView sv;

  public final TextView txt1;

  public final TextView txt2;

  public final TextView txt3;

  public final TextView txt4;

  public final TextView txt5;

  private DetailPageBinding(ConstraintLayout rootView, Button btn1, Button btn2, Button btn3,
      ImageView iv1, ImageView iv2, ProgressBar pb, RelativeLayout rl1, RelativeLayout rl2,
      ScrollView sv, TextView txt1, TextView txt2, TextView txt3, TextView txt4, TextView txt5) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.pb = pb;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.sv = sv;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each step writes its ID into id before searching, so the throw after the chain reports the
   * lookup that failed. For example, with detail_btn1 and detail_btn2 present but detail_btn3
   * absent, the chain stops there and the message names detail_btn3, whatever else is missing. A
   * view found with the wrong class fails its cast with ClassCastException instead.
   */
  public static DetailPageBinding bind(View view) {
    int id = ResourceIds.detail_btn1;
    // findChildViewById searches the descendants of view but not view itself, and returns null
    // when view is not a ViewGroup, so such a root fails on this first lookup.
    Button btn1 = (Button) ViewBindings.findChildViewById(view, id);
    if (btn1 != null) {
      id = ResourceIds.detail_btn2;
      Button btn2 = (Button) ViewBindings.findChildViewById(view, id);
      if (btn2 != null) {
        id = ResourceIds.detail_btn3;
        Button btn3 = (Button) ViewBindings.findChildViewById(view, id);
        if (btn3 != null) {
          id = ResourceIds.detail_iv1;
          ImageView iv1 = (ImageView) ViewBindings.findChildViewById(view, id);
          if (iv1 != null) {
            id = ResourceIds.detail_iv2;
            ImageView iv2 = (ImageView) ViewBindings.findChildViewById(view, id);
            if (iv2 != null) {
              id = ResourceIds.detail_pb;
              ProgressBar pb = (ProgressBar) ViewBindings.findChildViewById(view, id);
              if (pb != null) {
                id = ResourceIds.detail_rl1;
                RelativeLayout rl1 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                if (rl1 != null) {
                  id = ResourceIds.detail_rl2;
                  RelativeLayout rl2 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                  if (rl2 != null) {
                    id = ResourceIds.detail_sv;
                    ScrollView sv = (ScrollView) ViewBindings.findChildViewById(view, id);
                    if (sv != null) {
                      id = ResourceIds.detail_txt1;
                      TextView txt1 = (TextView) ViewBindings.findChildViewById(view, id);
                      if (txt1 != null) {
                        id = ResourceIds.detail_txt2;
                        TextView txt2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (txt2 != null) {
                          id = ResourceIds.detail_txt3;
                          TextView txt3 = (TextView) ViewBindings.findChildViewById(view, id);
                          if (txt3 != null) {
                            id = ResourceIds.detail_txt4;
                            TextView txt4 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (txt4 != null) {
                              id = ResourceIds.detail_txt5;
                              TextView txt5 = (TextView) ViewBindings.findChildViewById(view, id);
                              if (txt5 != null) {
                                // The root is cast only here, after all fourteen lookups succeed.
                                // Arguments must follow the constructor's parameter order, because
                                // swapping two of the same type, such as txt1 and txt2, would
                                // still compile.
                                return new DetailPageBinding((ConstraintLayout) view, btn1, btn2, btn3, iv1, iv2, pb, rl1, rl2, sv, txt1, txt2, txt3, txt4, txt5);
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    String missingId = "Missing required view with ID: ";
    throw new NullPointerException(missingId.concat(view.getResources().getResourceName(id)));
  }

  /**
   * parent only supplies layout params during inflation. attachToRoot is false so the call returns
   * the layout root rather than parent, which is what bind needs. With attachToParent true the
   * root is added afterwards, so parent must not be null then.
   */
  public static DetailPageBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToParent) {
    View root = layoutInflater.inflate(LayoutIds.detail_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
