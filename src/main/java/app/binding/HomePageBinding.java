/*
 * Gives typed access to the home_page layout: its ConstraintLayout root and twelve required
 * descendants, namely four LinearLayouts, three ImageViews, three TextViews, a plain View and a
 * ViewPager2. inflate builds the tree from LayoutIds.home_page and passes it to bind. bind runs
 * the twelve lookups in a fixed order and throws a NullPointerException naming the first ID not
 * found. Several field names differ from their ID names, and only the argument order of the
 * constructor call in bind ties each ID to its field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import res.LayoutIds;
import res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the home_page layout. rootLayout and getRoot() are the same ConstraintLayout instance.
 */
public final class HomePageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout rootLayout;

  public final LinearLayout ll1;

  /**
   * Comes from home_iv1; ivGame and ivProfile come from home_iv2 and home_iv3.
   */
  public final ImageView ivHome;

  public final ImageView ivGame;

  public final ImageView ivProfile;

  /**
   * Comes from home_ll2; tabGame and tabProfile come from home_ll3 and home_ll4, while home_ll1
   * fills ll1.
   */
  public final LinearLayout tabHome;

  public final LinearLayout tabGame;

  public final LinearLayout tabProfile;

  /**
   * Comes from home_txt1; tvGame and tvProfile come from home_txt2 and home_txt3.
   */
  public final TextView tvHome;

  public final TextView tvGame;

  public final TextView tvProfile;

  /**
   * Filled from home_divider without a cast, so a view of any class with that ID is accepted.
   */
  public final View viewBottomBar;

  public final ViewPager2 pager;

  private HomePageBinding(ConstraintLayout rootView, ConstraintLayout rootLayout, LinearLayout ll1,
      ImageView ivHome, ImageView ivGame, ImageView ivProfile, LinearLayout tabHome, LinearLayout tabGame,
      LinearLayout tabProfile, TextView tvHome, TextView tvGame, TextView tvProfile, View viewBottomBar,
      ViewPager2 pager) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.ll1 = ll1;
    this.ivHome = ivHome;
    this.ivGame = ivGame;
    this.ivProfile = ivProfile;
    this.tabHome = tabHome;
    this.tabGame = tabGame;
    this.tabProfile = tabProfile;
    this.tvHome = tvHome;
    this.tvGame = tvGame;
    this.tvProfile = tvProfile;
    this.viewBottomBar = viewBottomBar;
    this.pager = pager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root cast on the first line runs before any search. A root that is not a ConstraintLayout
   * therefore throws ClassCastException at once and never reaches the missing-view message.
   */
  public static HomePageBinding bind(View view) {
    // The root view itself is exposed as the ConstraintLayout field
    ConstraintLayout cl1 = (ConstraintLayout) view;
    int id = ResourceIds.home_ll1;
    // If an ID occurs more than once, findChildViewById returns the match found under the earliest
    // direct child of view.
    LinearLayout ll1 = (LinearLayout) ViewBindings.findChildViewById(view, id);
    if (ll1 != null) {
      id = ResourceIds.home_iv1;
      ImageView iv1 = (ImageView) ViewBindings.findChildViewById(view, id);
      if (iv1 != null) {
        id = ResourceIds.home_iv2;
        ImageView iv2 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (iv2 != null) {
          id = ResourceIds.home_iv3;
          ImageView iv3 = (ImageView) ViewBindings.findChildViewById(view, id);
          if (iv3 != null) {
            id = ResourceIds.home_ll2;
            LinearLayout ll2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (ll2 != null) {
              id = ResourceIds.home_ll3;
              LinearLayout ll3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
              if (ll3 != null) {
                id = ResourceIds.home_ll4;
                LinearLayout ll4 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (ll4 != null) {
                  id = ResourceIds.home_txt1;
                  TextView txt1 = (TextView) ViewBindings.findChildViewById(view, id);
                  if (txt1 != null) {
                    id = ResourceIds.home_txt2;
                    TextView txt2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (txt2 != null) {
                      id = ResourceIds.home_txt3;
                      TextView txt3 = (TextView) ViewBindings.findChildViewById(view, id);
                      if (txt3 != null) {
                        id = ResourceIds.home_divider;
                        View divider = ViewBindings.findChildViewById(view, id);
                        if (divider != null) {
                          id = ResourceIds.home_pager;
                          ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, id);
                          if (pager != null) {
                            // The locals land in the renamed fields purely by position: iv1 to iv3
                            // become ivHome, ivGame and ivProfile, ll2 to ll4 become the tab
                            // fields, txt1 to txt3 the tv fields, and divider becomes
                            // viewBottomBar.
                            return new HomePageBinding(cl1, cl1, ll1, iv1, iv2, iv3, ll2, ll3, ll4, txt1, txt2, txt3, divider, pager);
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
    // id names the failed lookup here, for example home_pager when all eleven earlier views were
    // found.
    String missingId = "Missing required view with ID: ";
    throw new NullPointerException(missingId.concat(view.getResources().getResourceName(id)));
  }

  public static HomePageBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToParent) {
    View root = layoutInflater.inflate(LayoutIds.home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
