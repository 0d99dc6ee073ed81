/*
 * Binds the number-input card layout: title texts, an input panel, a NumberInputView and its
 * surrounding labels. inflate builds LayoutIds.cardNumberInput and hands the result to bind. bind
 * checks each required id in order, throws with the first missing one's resource name, and
 * otherwise creates the binding. The top view must be a ConstraintLayout and is exposed both
 * through getRoot and as contentRoot.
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

import com.vallera.cardpackage.modulebaselib.ui.widget.NumberInputView;

public final class NumberInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Same object as the root: bind assigns the cast root view here instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final ConstraintLayout inputPanel;

  /**
   * Typed as NumberInputView, so the view under this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NumberInputView numberInput;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final TextView minusLabel;

  @NonNull
  public final TextView plusLabel;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueLabel;

  /**
   * Parameter order matches the call in bind. Several adjacent parameters are TextViews, so
   * reordering one side alone would compile but mix up the labels.
   */
  private NumberInputBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ConstraintLayout contentRoot, @NonNull ConstraintLayout inputPanel,
      @NonNull NumberInputView numberInput, @NonNull TextView minusLabel,
      @NonNull TextView plusLabel, @NonNull TextView valueLabel, @NonNull TextView hintLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentRoot = contentRoot;
    this.inputPanel = inputPanel;
    this.numberInput = numberInput;
    this.minusLabel = minusLabel;
    this.plusLabel = plusLabel;
    this.valueLabel = valueLabel;
    this.hintLabel = hintLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; attaching is handled below.
    View root = inflater.inflate(LayoutIds.cardNumberInput, parent, false);
    // A null parent with attachToParent true makes addView throw. The view is added before bind,
    // so a missing child still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberInputBinding bind(@NonNull View rootView) {
    // Holds the id under test, so after a break the message can name the missing view.
    int id;
    // Each null lookup breaks out of this block and skips the return; only a complete set of views
    // reaches the constructor.
    missingId: {
      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = ResourceIds.inputTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = ResourceIds.inputSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      // Throws ClassCastException for a non-ConstraintLayout root, before inputPanel and the
      // remaining views are looked for.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;
      id = ResourceIds.inputPanel;
      ConstraintLayout inputPanel = ViewBindings.findChildViewById(rootView, id);
      if (inputPanel == null) {
        break missingId;
      }
      id = ResourceIds.numberInput;
      NumberInputView numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }
      id = ResourceIds.minusLabel;
      TextView minusLabel = ViewBindings.findChildViewById(rootView, id);
      if (minusLabel == null) {
        break missingId;
      }
      id = ResourceIds.plusLabel;
      TextView plusLabel = ViewBindings.findChildViewById(rootView, id);
      if (plusLabel == null) {
        break missingId;
      }
      id = ResourceIds.valueLabel;
      TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }
      id = ResourceIds.hintLabel;
      TextView hintLabel = ViewBindings.findChildViewById(rootView, id);
      if (hintLabel == null) {
        break missingId;
      }
      return new NumberInputBinding((ConstraintLayout) rootView, divider, titleText, subtitleText,
          contentRoot, inputPanel, numberInput, minusLabel, plusLabel, valueLabel, hintLabel);
    }
    // For example, if every view except the hint label is found, id is ResourceIds.hintLabel here,
    // and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
