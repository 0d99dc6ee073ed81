package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.vallera.cardpackage.modulebaselib.ui.TitleView;
import com.vallera.cardpackage.modulebaselib.ui.widget.BoundButton;

import res.LayoutIds;
import res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the views of the list_page layout. cl and getRoot() return the same
 * ConstraintLayout instance, so anything done through one applies to the other.
 */
public final class ListPageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView iv;

  public final BoundButton btn;

  public final ConstraintLayout cl;

  public final RecyclerView rv1;

  public final RecyclerView rv2;

  public final RecyclerView rv3;

  public final NestedScrollView nsv;

  public final TextView txt1;

  public final TextView txt2;

  public final TextView txt3;

  public final TextView txt4;

  public final TextView txt5;

  public final TextView txt6;

  public final TextView txt7;

  public final TitleView tb;

  public final TextView txt8;

  private ListPageBinding(ConstraintLayout rootView, ImageView iv, BoundButton btn,
      ConstraintLayout cl, RecyclerView rv1, RecyclerView rv2, RecyclerView rv3, NestedScrollView nsv,
      TextView txt1, TextView txt2, TextView txt3, TextView txt4, TextView txt5, TextView txt6,
      TextView txt7, TitleView tb, TextView txt8) {
    this.rootView = rootView;
    this.iv = iv;
    this.btn = btn;
    this.cl = cl;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.nsv = nsv;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txt7 = txt7;
    this.tb = tb;
    this.txt8 = txt8;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order and the first null one ends the chain. The root is cast only
   * after iv and btn are found, so a layout lacking either reports the missing view rather than a
   * ClassCastException.
   */
  public static ListPageBinding bind(View view) {
    // id always holds the ID of the lookup in progress. When a lookup fails, the exception below
    // reports that ID.
    int id = ResourceIds.image_view;
    ImageView iv = (ImageView) ViewBindings.findChildViewById(view, id);
    if (iv != null) {
      id = ResourceIds.list_btn;
      BoundButton btn = (BoundButton) ViewBindings.findChildViewById(view, id);
      if (btn != null) {
        // This is not a lookup: cl is the root itself, so id is left unchanged here and can never
        // be the ID reported.
        ConstraintLayout cl = (ConstraintLayout) view;
        id = ResourceIds.list_rv1;
        RecyclerView rv1 = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (rv1 != null) {
          id = ResourceIds.list_rv2;
          RecyclerView rv2 = (RecyclerView) ViewBindings.findChildViewById(view, id);
          if (rv2 != null) {
            id = ResourceIds.list_rv3;
            RecyclerView rv3 = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rv3 != null) {
              id = ResourceIds.list_nsv;
              NestedScrollView nsv = (NestedScrollView) ViewBindings.findChildViewById(view, id);
              if (nsv != null) {
                id = ResourceIds.list_txt1;
                TextView txt1 = (TextView) ViewBindings.findChildViewById(view, id);
                if (txt1 != null) {
                  id = ResourceIds.list_txt2;
                  TextView txt2 = (TextView) ViewBindings.findChildViewById(view, id);
                  if (txt2 != null) {
                    id = ResourceIds.list_txt3;
                    TextView txt3 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (txt3 != null) {
                      id = ResourceIds.list_txt4;
                      TextView txt4 = (TextView) ViewBindings.findChildViewById(view, id);
                      if (txt4 != null) {
                        id = ResourceIds.list_txt5;
                        TextView txt5 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (txt5 != null) {
                          id = ResourceIds.list_txt6;
                          TextView txt6 = (TextView) ViewBindings.findChildViewById(view, id);
                          if (txt6 != null) {
                            id = ResourceIds.list_txt7;
                            TextView txt7 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (txt7 != null) {
                              id = ResourceIds.list_tb;
                              TitleView tb = (TitleView) ViewBindings.findChildViewById(view, id);
                              if (tb != null) {
                                id = ResourceIds.list_txt8;
                                TextView txt8 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (txt8 != null) {
                                  // cl is passed twice, once as rootView and once as the cl field.
                                  return new ListPageBinding(cl, iv, btn, cl, rv1, rv2, rv3, nsv, txt1, txt2, txt3, txt4, txt5, txt6, txt7, tb, txt8);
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
    }
    // Only reached after a null lookup. The text ends with the resource name, for example
    // "package:id/list_txt4" when list_txt1 to list_txt3 were all found.
    String missingId = "Missing required view with ID: ";
    throw new NullPointerException(missingId.concat(view.getResources().getResourceName(id)));
  }

  public static ListPageBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind sees the layout's own root. parent must be non-null when
    // attachToParent is true.
    View root = layoutInflater.inflate(LayoutIds.list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
