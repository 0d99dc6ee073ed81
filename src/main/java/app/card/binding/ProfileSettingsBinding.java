/*
 * Gives typed access to the profile settings layout, which has a ConstraintLayout root. inflate
 * builds LayoutIds.profile_settings, adds it to the parent if asked, and defers to bind. bind
 * resolves 14 required children by id, and the first one missing stops it with a
 * NullPointerException naming that id. The root is held as both rootView and contentLayout, and
 * the object only keeps the references bind found.
 */
package app.card.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallera.cardpackage.modulebaselib.ui.widget.ShadowConstraintLayout;

import resources.LayoutIds;
import resources.ResourceIds;

public final class ProfileSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, filled by a cast in bind rather than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShadowConstraintLayout card;

  @NonNull
  public final View divider;

  /**
   * Filled from ResourceIds.indicator_a, the same id that DetailPanelBinding reads as indicatorA
   * and SettingsItemBinding reads as separator.
   */
  @NonNull
  public final View headerDivider;

  /**
   * Filled from ResourceIds.indicator_b, the same id DetailPanelBinding reads as indicatorB.
   */
  @NonNull
  public final View footerDivider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Switch switchOne;

  @NonNull
  public final Switch switchTwo;

  @NonNull
  public final Switch switchThree;

  private ProfileSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ShadowConstraintLayout card,
      @NonNull View divider, @NonNull View headerDivider, @NonNull View footerDivider,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView labelText,
      @NonNull TextView valueText, @NonNull TextView hintText, @NonNull TextView statusText,
      @NonNull TextView footerText, @NonNull Switch switchOne, @NonNull Switch switchTwo,
      @NonNull Switch switchThree) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.card = card;
    this.divider = divider;
    this.headerDivider = headerDivider;
    this.footerDivider = footerDivider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.statusText = statusText;
    this.footerText = footerText;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    this.switchThree = switchThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout parameters here. When attachToParent is true, parent
    // must not be null, since addView is called on it.
    View root = inflater.inflate(LayoutIds.profile_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast comes after only the divider lookup, so a root that is not a ConstraintLayout
      // fails here with ClassCastException before any other child is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = ResourceIds.settings_card;
      ShadowConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ResourceIds.indicator_a;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = ResourceIds.indicator_b;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // The three switches must be Switch instances. The generic lookup takes its type from the
      // variable, so a view of another type under this id fails with ClassCastException, not the
      // missing-view error.
      id = ResourceIds.switch_one;
      Switch switchOne = ViewBindings.findChildViewById(rootView, id);
      if (switchOne == null) {
        break missingId;
      }

      id = ResourceIds.switch_two;
      Switch switchTwo = ViewBindings.findChildViewById(rootView, id);
      if (switchTwo == null) {
        break missingId;
      }

      id = ResourceIds.switch_three;
      Switch switchThree = ViewBindings.findChildViewById(rootView, id);
      if (switchThree == null) {
        break missingId;
      }

      id = ResourceIds.settings_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.settings_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.settings_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.settings_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.settings_hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.settings_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.settings_footer;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds. The arguments are positional, and seven of them
      // are TextView and three Switch, so their order must match the constructor exactly.
      return new ProfileSettingsBinding((ConstraintLayout) rootView, contentLayout, card, divider,
          headerDivider, footerDivider, titleText, subtitleText, labelText, valueText, hintText,
          statusText, footerText, switchOne, switchTwo, switchThree);
    }
    // id still holds the last id tried, which is the one that returned null. For example, if
    // settings_hint is missing, the message names settings_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
