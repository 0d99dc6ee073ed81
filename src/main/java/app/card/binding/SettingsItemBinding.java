/*
 * Gives typed access to the settings item layout, which has a ConstraintLayout root. inflate
 * builds LayoutIds.settings_item, adds it to the parent if asked, and passes the root to bind.
 * bind resolves eleven required children in a fixed order, and the first missing one aborts with a
 * NullPointerException naming that id. The root is kept as both rootView and container, and the
 * object only holds the references bind found.
 */
package app.card.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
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

public final class SettingsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, set by a cast in bind rather than found among the children.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View divider;

  @NonNull
  public final DrawableTextView titleText;

  @NonNull
  public final DrawableTextView subtitleText;

  @NonNull
  public final DrawableTextView actionText;

  @NonNull
  public final Switch toggleSwitch;

  @NonNull
  public final ShadowConstraintLayout cardLeft;

  @NonNull
  public final ShadowConstraintLayout cardRight;

  /**
   * Filled from ResourceIds.indicator_a, an id shared with DetailPanelBinding and
   * ProfileSettingsBinding.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final View bottomDivider;

  private SettingsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull View divider,
      @NonNull DrawableTextView titleText, @NonNull DrawableTextView subtitleText,
      @NonNull DrawableTextView actionText, @NonNull Switch toggleSwitch,
      @NonNull ShadowConstraintLayout cardLeft, @NonNull ShadowConstraintLayout cardRight,
      @NonNull View separator, @NonNull TextView valueText, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.toggleSwitch = toggleSwitch;
    this.cardLeft = cardLeft;
    this.cardRight = cardRight;
    this.separator = separator;
    this.valueText = valueText;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only contributes layout parameters. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(LayoutIds.settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks to the end of this block with id still holding the failed id, which
    // names the missing view in the exception.
    missingId: {
      id = ResourceIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.item_title;
      // The title, subtitle and action views must be DrawableTextView. The result type follows the
      // variable, so a plain TextView under one of these ids fails with ClassCastException, not
      // the missing-view error.
      DrawableTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.item_subtitle;
      DrawableTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.item_action;
      DrawableTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The cast comes after five lookups, so missing icon, divider, title, subtitle or action
      // views are reported before a non-ConstraintLayout root raises ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = ResourceIds.item_switch;
      Switch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = ResourceIds.item_card_left;
      ShadowConstraintLayout cardLeft = ViewBindings.findChildViewById(rootView, id);
      if (cardLeft == null) {
        break missingId;
      }

      id = ResourceIds.item_card_right;
      ShadowConstraintLayout cardRight = ViewBindings.findChildViewById(rootView, id);
      if (cardRight == null) {
        break missingId;
      }

      id = ResourceIds.indicator_a;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ResourceIds.item_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The arguments are positional, and several
      // share the type View or DrawableTextView, so reordering them would compile but fill the
      // wrong fields.
      return new SettingsItemBinding((ConstraintLayout) rootView, container, icon, divider,
          titleText, subtitleText, actionText, toggleSwitch, cardLeft, cardRight, separator,
          valueText, bottomDivider);
    }
    // getResourceName turns the failed id into its full package:type/entry name. For example, a
    // missing bottom_divider yields a message naming that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
