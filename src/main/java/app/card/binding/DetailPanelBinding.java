/*
 * Gives callers typed references to the children of the detail panel layout, so they need not look
 * up each view themselves. inflate builds LayoutIds.detail_panel, adds it to the parent if asked,
 * and hands the root to bind. bind looks up 23 required children by resource id in a fixed order
 * and passes them, plus the root, to the private constructor. Any failed lookup stops binding with
 * an exception, so no object is made with a missing view. The resulting object holds only final
 * references and does no work of its own.
 */
package app.card.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallera.cardpackage.modulebaselib.ui.widget.DrawableTextView;
import com.vallera.cardpackage.modulebaselib.ui.widget.ShadowConstraintLayout;

import resources.LayoutIds;
import resources.ResourceIds;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private
 * and bind is its only caller.
 */
public final class DetailPanelBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind also stores this same object in contentLayout, so the two
   * fields are one view under two names.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final DrawableTextView firstAction;

  @NonNull
  public final DrawableTextView fourthAction;

  @NonNull
  public final DrawableTextView fifthAction;

  /**
   * Filled from ResourceIds.divider rather than an id of its own, so renaming or removing that id
   * in the layout breaks this lookup.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final ShadowConstraintLayout leftCard;

  @NonNull
  public final ShadowConstraintLayout rightCard;

  @NonNull
  public final View indicatorA;

  @NonNull
  public final View indicatorB;

  @NonNull
  public final View indicatorC;

  @NonNull
  public final View indicatorD;

  @NonNull
  public final View indicatorE;

  /**
   * Not a child lookup: bind casts the root into this field, so contentLayout and getRoot() return
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DrawableTextView secondAction;

  @NonNull
  public final DrawableTextView thirdAction;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final DrawableTextView sixthAction;

  private DetailPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull View dividerTop,
      @NonNull View dividerBottom, @NonNull DrawableTextView firstAction,
      @NonNull DrawableTextView secondAction, @NonNull View spacer,
      @NonNull DrawableTextView thirdAction, @NonNull TextView captionText,
      @NonNull DrawableTextView fourthAction, @NonNull DrawableTextView fifthAction,
      @NonNull DrawableTextView sixthAction, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView iconImage,
      @NonNull TextView badgeText, @NonNull ShadowConstraintLayout leftCard,
      @NonNull ShadowConstraintLayout rightCard, @NonNull View indicatorA,
      @NonNull View indicatorB, @NonNull View indicatorC, @NonNull View indicatorD,
      @NonNull View indicatorE, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.firstAction = firstAction;
    this.secondAction = secondAction;
    this.spacer = spacer;
    this.thirdAction = thirdAction;
    this.captionText = captionText;
    this.fourthAction = fourthAction;
    this.fifthAction = fifthAction;
    this.sixthAction = sixthAction;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.badgeText = badgeText;
    this.leftCard = leftCard;
    this.rightCard = rightCard;
    this.indicatorA = indicatorA;
    this.indicatorB = indicatorB;
    this.indicatorC = indicatorC;
    this.indicatorD = indicatorD;
    this.indicatorE = indicatorE;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters without
    // attaching the view. The view is then added by hand below, if attachToParent is set.
    View root = inflater.inflate(LayoutIds.detail_panel, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first required child that is absent, and
   * ClassCastException if every child is found but the root is not a ConstraintLayout.
   */
  @NonNull
  public static DetailPanelBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break. That value is
    // the id that failed and names the missing view.
    int id;
    missingId: {
      id = ResourceIds.header_layout;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches.
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ResourceIds.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = ResourceIds.first_action;
      DrawableTextView firstAction = ViewBindings.findChildViewById(rootView, id);
      if (firstAction == null) {
        break missingId;
      }

      id = ResourceIds.second_action;
      DrawableTextView secondAction = ViewBindings.findChildViewById(rootView, id);
      if (secondAction == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = ResourceIds.third_action;
      DrawableTextView thirdAction = ViewBindings.findChildViewById(rootView, id);
      if (thirdAction == null) {
        break missingId;
      }

      id = ResourceIds.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ResourceIds.fourth_action;
      DrawableTextView fourthAction = ViewBindings.findChildViewById(rootView, id);
      if (fourthAction == null) {
        break missingId;
      }

      id = ResourceIds.fifth_action;
      DrawableTextView fifthAction = ViewBindings.findChildViewById(rootView, id);
      if (fifthAction == null) {
        break missingId;
      }

      id = ResourceIds.sixth_action;
      DrawableTextView sixthAction = ViewBindings.findChildViewById(rootView, id);
      if (sixthAction == null) {
        break missingId;
      }

      // The cast comes after the first eleven lookups, so a missing child among them is reported
      // as a missing id before a wrongly typed root could raise ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = ResourceIds.panel_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.panel_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.panel_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.panel_badge;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = ResourceIds.left_card;
      ShadowConstraintLayout leftCard = ViewBindings.findChildViewById(rootView, id);
      if (leftCard == null) {
        break missingId;
      }

      id = ResourceIds.right_card;
      ShadowConstraintLayout rightCard = ViewBindings.findChildViewById(rootView, id);
      if (rightCard == null) {
        break missingId;
      }

      id = ResourceIds.indicator_a;
      View indicatorA = ViewBindings.findChildViewById(rootView, id);
      if (indicatorA == null) {
        break missingId;
      }

      id = ResourceIds.indicator_b;
      View indicatorB = ViewBindings.findChildViewById(rootView, id);
      if (indicatorB == null) {
        break missingId;
      }

      id = ResourceIds.indicator_c;
      View indicatorC = ViewBindings.findChildViewById(rootView, id);
      if (indicatorC == null) {
        break missingId;
      }

      id = ResourceIds.indicator_d;
      View indicatorD = ViewBindings.findChildViewById(rootView, id);
      if (indicatorD == null) {
        break missingId;
      }

      id = ResourceIds.indicator_e;
      View indicatorE = ViewBindings.findChildViewById(rootView, id);
      if (indicatorE == null) {
        break missingId;
      }

      id = ResourceIds.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeed. The constructor arguments are positional and
      // many share a type, so swapping two View or TextView arguments would still compile but fill
      // the wrong fields.
      return new DetailPanelBinding((ConstraintLayout) rootView, headerLayout, dividerTop,
          dividerBottom, firstAction, secondAction, spacer, thirdAction, captionText, fourthAction,
          fifthAction, sixthAction, contentLayout, titleText, subtitleText, iconImage, badgeText,
          leftCard, rightCard, indicatorA, indicatorB, indicatorC, indicatorD, indicatorE,
          footerText);
    }
    // getResourceName gives the package:type/entry form of the failed id. For example, if
    // header_layout is found but divider_top is not, id still holds ResourceIds.divider_top and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: any missing child ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
