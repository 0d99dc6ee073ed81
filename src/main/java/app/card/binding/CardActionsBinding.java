/*
 * Holds typed references to the views of the card-actions layout, so callers reach them without
 * repeated lookups. inflate builds the layout from LayoutIds.cardActions, adds it to a parent if
 * asked, and passes it to bind. bind looks up each required child by id in a fixed order and stops
 * at the first one not found, throwing with that id's resource name. Otherwise it hands every view
 * to the private constructor. The top view must be a ConstraintLayout, and it is kept both as the
 * private root that getRoot returns and as the public contentRoot.
 */
package app.card.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ids.LayoutIds;
import ids.ResourceIds;

import com.vallera.cardpackage.modulebaselib.ui.widget.DrawableTextView;
import com.vallera.cardpackage.modulebaselib.ui.widget.ShadowConstraintLayout;

/**
 * Instances come only from bind, so any binding a caller holds has every public field set to a
 * found view.
 */
public final class CardActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Not looked up by id: bind stores the cast root view here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final View iconFirst;

  @NonNull
  public final View iconSecond;

  @NonNull
  public final View iconThird;

  @NonNull
  public final View separator;

  @NonNull
  public final DrawableTextView buttonFirst;

  @NonNull
  public final DrawableTextView buttonSecond;

  @NonNull
  public final DrawableTextView buttonThird;

  @NonNull
  public final DrawableTextView buttonFourth;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ShadowConstraintLayout shadowPanel;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Only stores references, because all checking happens in bind. Parameters follow bind's lookup
   * order rather than field order, and several neighbours share a type, so a swapped argument
   * would still compile.
   */
  private CardActionsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull DrawableTextView buttonFirst, @NonNull DrawableTextView buttonSecond,
      @NonNull DrawableTextView buttonThird, @NonNull DrawableTextView buttonFourth,
      @NonNull ConstraintLayout contentRoot, @NonNull ShadowConstraintLayout shadowPanel,
      @NonNull View iconFirst, @NonNull View iconSecond, @NonNull View iconThird,
      @NonNull TextView titleText, @NonNull View separator, @NonNull TextView subtitleText,
      @NonNull TextView valueText, @NonNull TextView captionText) {
    this.rootView = rootView;
    this.divider = divider;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.buttonThird = buttonThird;
    this.buttonFourth = buttonFourth;
    this.contentRoot = contentRoot;
    this.shadowPanel = shadowPanel;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.titleText = titleText;
    this.separator = separator;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view, which leaves the add below to this method.
    View root = inflater.inflate(LayoutIds.cardActions, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The view is added before bind runs, so if a child is missing it stays attached
    // when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardActionsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the message below reports.
    int id;
    // A null result breaks out of this block, skipping the return and falling through to the
    // throw; only a pass where every lookup succeeds reaches the constructor. For example, if all
    // views up to the fourth button are found but that one is not, id equals
    // ResourceIds.actionsButtonFourth at the throw.
    missingId: {
      id = ResourceIds.divider;
      // findChildViewById returns null when no view with this id exists under rootView. The result
      // is cast to the variable's type, so a view of another type fails with ClassCastException
      // instead of reaching the null check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = ResourceIds.actionsButtonFirst;
      DrawableTextView buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }
      id = ResourceIds.actionsButtonSecond;
      DrawableTextView buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }
      id = ResourceIds.actionsButtonThird;
      DrawableTextView buttonThird = ViewBindings.findChildViewById(rootView, id);
      if (buttonThird == null) {
        break missingId;
      }
      id = ResourceIds.actionsButtonFourth;
      DrawableTextView buttonFourth = ViewBindings.findChildViewById(rootView, id);
      if (buttonFourth == null) {
        break missingId;
      }
      // The root itself serves as contentRoot. This cast throws ClassCastException if the top view
      // is not a ConstraintLayout, before the remaining ids are checked.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;
      id = ResourceIds.actionsShadowPanel;
      ShadowConstraintLayout shadowPanel = ViewBindings.findChildViewById(rootView, id);
      if (shadowPanel == null) {
        break missingId;
      }
      id = ResourceIds.iconFirst;
      View iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }
      id = ResourceIds.actionsIconSecond;
      View iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }
      id = ResourceIds.actionsIconThird;
      View iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }
      id = ResourceIds.actionsTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = ResourceIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      id = ResourceIds.actionsSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = ResourceIds.actionsValue;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      id = ResourceIds.actionsCaption;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }
      // The root is cast again for the private field; it is the same object already stored as
      // contentRoot.
      return new CardActionsBinding((ConstraintLayout) rootView, divider, buttonFirst, buttonSecond,
          buttonThird, buttonFourth, contentRoot, shadowPanel, iconFirst, iconSecond, iconThird,
          titleText, separator, subtitleText, valueText, captionText);
    }
    // getResourceName turns the failing id into its package:type/entry name. It throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
