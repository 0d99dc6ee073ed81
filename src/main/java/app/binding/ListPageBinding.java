/*
 * Gives typed access to the list_page layout: a ConstraintLayout root plus fifteen required
 * descendants, including three RecyclerViews, a NestedScrollView, a TitleView, a BoundButton and
 * eight TextViews. inflate builds the tree from LayoutIds.list_page and hands it to bind. bind
 * interleaves the root cast with the descendant lookups and throws a NullPointerException naming
 * the first ID that returns null. Several field names differ from their ID names, so the
 * constructor's argument order is what ties each ID to its field.
 */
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
 * Typed references to the views of the list_page layout. contentLayout and getRoot() return the same
 * ConstraintLayout instance, so anything done through one applies to the other.
 */
public final class ListPageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Comes from image_view, the same ID TabPagerBinding binds as bannerImage.
   */
  public final ImageView iv;

  /**
   * Comes from list_btn. It must be a BoundButton, otherwise the cast throws ClassCastException
   * rather than the missing-view exception.
   */
  public final BoundButton actionButton;

  public final ConstraintLayout contentLayout;

  /**
   * rv1, secondList and thirdList come from list_rv1, list_rv2 and list_rv3 respectively.
   */
  public final RecyclerView rv1;

  public final RecyclerView secondList;

  public final RecyclerView thirdList;

  public final NestedScrollView nsv;

  /**
   * noteText, statusText, infoText and detailText come from list_txt1 to list_txt4 in that order,
   * while txt5 to txt8 keep the numbers of their IDs.
   */
  public final TextView noteText;

  public final TextView statusText;

  public final TextView infoText;

  public final TextView detailText;

  public final TextView txt5;

  public final TextView txt6;

  public final TextView txt7;

  /**
   * Comes from list_tb, which is looked up between list_txt7 and list_txt8.
   */
  public final TitleView titleBar;

  public final TextView txt8;

  private ListPageBinding(ConstraintLayout rootView, ImageView iv, BoundButton actionButton,
      ConstraintLayout contentLayout, RecyclerView rv1, RecyclerView secondList, RecyclerView thirdList, NestedScrollView nsv,
      TextView noteText, TextView statusText, TextView infoText, TextView detailText, TextView txt5, TextView txt6,
      TextView txt7, TitleView titleBar, TextView txt8) {
    this.rootView = rootView;
    this.iv = iv;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.rv1 = rv1;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.nsv = nsv;
    this.noteText = noteText;
    this.statusText = statusText;
    this.infoText = infoText;
    this.detailText = detailText;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txt7 = txt7;
    this.titleBar = titleBar;
    this.txt8 = txt8;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order and the first null one ends the chain. The root is cast only
   * after iv and actionButton are found, so a layout lacking either reports the missing view rather than a
   * ClassCastException.
   */
  public static ListPageBinding bind(View view) {
    int id = ResourceIds.image_view;
    // findChildViewById searches only below view, so if view is not a ViewGroup this first lookup
    // returns null and the message names image_view.
    ImageView iv = (ImageView) ViewBindings.findChildViewById(view, id);
    if (iv != null) {
      id = ResourceIds.list_btn;
      BoundButton actionButton = (BoundButton) ViewBindings.findChildViewById(view, id);
      if (actionButton != null) {
        // This is not a lookup: contentLayout is the root itself, so id is left unchanged here and can never
        // be the ID reported.
        ConstraintLayout contentLayout = (ConstraintLayout) view;
        // The remaining thirteen lookups follow the same pattern, each overwriting id before its
        // search.
        id = ResourceIds.list_rv1;
        RecyclerView rv1 = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (rv1 != null) {
          id = ResourceIds.list_rv2;
          RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(view, id);
          if (secondList != null) {
            id = ResourceIds.list_rv3;
            RecyclerView thirdList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (thirdList != null) {
              id = ResourceIds.list_nsv;
              NestedScrollView nsv = (NestedScrollView) ViewBindings.findChildViewById(view, id);
              if (nsv != null) {
                id = ResourceIds.list_txt1;
                TextView noteText = (TextView) ViewBindings.findChildViewById(view, id);
                if (noteText != null) {
                  id = ResourceIds.list_txt2;
                  TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
                  if (statusText != null) {
                    id = ResourceIds.list_txt3;
                    TextView infoText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (infoText != null) {
                      id = ResourceIds.list_txt4;
                      TextView detailText = (TextView) ViewBindings.findChildViewById(view, id);
                      if (detailText != null) {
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
                              // Cast to TitleView, so a view of another class under list_tb fails
                              // with ClassCastException even though every earlier lookup passed.
                              TitleView titleBar = (TitleView) ViewBindings.findChildViewById(view, id);
                              if (titleBar != null) {
                                id = ResourceIds.list_txt8;
                                TextView txt8 = (TextView) ViewBindings.findChildViewById(view, id);
                                if (txt8 != null) {
                                  // contentLayout is passed twice, once as rootView and once as the contentLayout field.
                                  return new ListPageBinding(contentLayout, iv, actionButton, contentLayout, rv1, secondList, thirdList, nsv, noteText, statusText, infoText, detailText, txt5, txt6, txt7, titleBar, txt8);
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
    // id is the ID of the failed lookup. If everything through txt7 is found but list_tb is
    // missing, the message names list_tb, and list_txt8 is never searched.
    String missingId = "Missing required view with ID: ";
    throw new NullPointerException(missingId.concat(view.getResources().getResourceName(id)));
  }

  public static ListPageBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind casts; parent, if
    // any, only shapes its layout params.
    View root = layoutInflater.inflate(LayoutIds.list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
