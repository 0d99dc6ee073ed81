/*
 * Gives typed access to the tab_pager layout: a ConstraintLayout root and eight required
 * descendants, among them three RadioButtons, a RadioGroup, a RecyclerView and a ViewPager2.
 * inflate builds the tree from LayoutIds.tab_pager and passes it to bind. bind looks the
 * descendants up in a fixed order, casts the root partway through and throws a
 * NullPointerException naming the first ID not found.
 */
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
 * Binding for the tab_pager layout. containerLayout and getRoot() are the same ConstraintLayout instance.
 */
public final class TabPagerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Comes from image_view, the same ID ListPageBinding binds as iv.
   */
  public final ImageView bannerImage;

  /**
   * Comes from tab_btn; the three radio fields come from tab_rb1 to tab_rb3 in order.
   */
  public final Button confirmButton;

  public final RadioButton firstRadio;

  public final RadioButton secondRadio;

  public final RadioButton thirdRadio;

  /**
   * Comes from tab_rg, looked up on its own; bind does not check that the three radio buttons sit
   * inside this group.
   */
  public final RadioGroup choiceGroup;

  public final ConstraintLayout containerLayout;

  /**
   * recyclerList and contentPager come from tab_rv and tab_vp, the last two lookups.
   */
  public final RecyclerView recyclerList;

  public final ViewPager2 contentPager;

  private TabPagerBinding(ConstraintLayout rootView, ImageView bannerImage, Button confirmButton, RadioButton firstRadio, RadioButton secondRadio, RadioButton thirdRadio, RadioGroup choiceGroup,
      ConstraintLayout containerLayout, RecyclerView recyclerList, ViewPager2 contentPager) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.confirmButton = confirmButton;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.thirdRadio = thirdRadio;
    this.choiceGroup = choiceGroup;
    this.containerLayout = containerLayout;
    this.recyclerList = recyclerList;
    this.contentPager = contentPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TabPagerBinding bind(View view) {
    int id = ResourceIds.image_view;
    // findChildViewById searches only below view and returns null for a view that is not a
    // ViewGroup, so such a root is reported as missing image_view rather than failing the later
    // cast.
    ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(view, id);
    if (bannerImage != null) {
      id = ResourceIds.tab_btn;
      Button confirmButton = (Button) ViewBindings.findChildViewById(view, id);
      if (confirmButton != null) {
        id = ResourceIds.tab_rb1;
        RadioButton firstRadio = (RadioButton) ViewBindings.findChildViewById(view, id);
        if (firstRadio != null) {
          id = ResourceIds.tab_rb2;
          RadioButton secondRadio = (RadioButton) ViewBindings.findChildViewById(view, id);
          if (secondRadio != null) {
            id = ResourceIds.tab_rb3;
            RadioButton thirdRadio = (RadioButton) ViewBindings.findChildViewById(view, id);
            if (thirdRadio != null) {
              id = ResourceIds.tab_rg;
              RadioGroup choiceGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);
              if (choiceGroup != null) {
                // The root view itself is exposed as the ConstraintLayout field
                ConstraintLayout containerLayout = (ConstraintLayout) view;
                // The root cast runs after choiceGroup is found but before recyclerList and contentPager are looked up. A
                // non-ConstraintLayout root with recyclerList missing therefore throws ClassCastException,
                // not the missing-view exception.
                id = ResourceIds.tab_rv;
                RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerList != null) {
                  id = ResourceIds.tab_vp;
                  ViewPager2 contentPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
                  if (contentPager != null) {
                    // containerLayout is passed twice, as rootView and as the containerLayout field.
                    return new TabPagerBinding(containerLayout, bannerImage, confirmButton, firstRadio, secondRadio, thirdRadio, choiceGroup, containerLayout, recyclerList, contentPager);
                  }
                }
              }
            }
          }
        }
      }
    }
    // id holds the failed lookup's ID: with every view present except tab_vp, the message names
    // tab_vp.
    String missingId = "Missing required view with ID: ";
    throw new NullPointerException(missingId.concat(view.getResources().getResourceName(id)));
  }

  public static TabPagerBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; parent must not be null when
    // attachToParent is true.
    View root = layoutInflater.inflate(LayoutIds.tab_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
