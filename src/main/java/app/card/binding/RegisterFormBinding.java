/*
 * Gives typed access to the registration form layout, which has a MotionLayout root. inflate
 * builds LayoutIds.register_form, adds it to the parent if asked, and calls bind. bind resolves
 * ten required children in a fixed order, and the first missing one stops it with a
 * NullPointerException naming its id. Several fields are filled from ids whose names differ from
 * the field names, and the root serves as both rootView and motionContent.
 */
package app.card.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallera.cardpackage.modulebaselib.ui.widget.ShadowCardView;

import resources.LayoutIds;
import resources.ResourceIds;

public final class RegisterFormBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final MotionLayout motionContent;

  @NonNull
  public final ShadowCardView card;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Button okButton;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ToggleButton toggleOne;

  @NonNull
  public final ToggleButton toggleTwo;

  private RegisterFormBinding(@NonNull MotionLayout rootView, @NonNull MotionLayout motionContent,
      @NonNull ShadowCardView card, @NonNull Button cancelButton, @NonNull View divider,
      @NonNull EditText firstInput, @NonNull TextView footerText, @NonNull Button okButton,
      @NonNull EditText secondInput, @NonNull TextView titleText, @NonNull ToggleButton toggleOne,
      @NonNull ToggleButton toggleTwo) {
    this.rootView = rootView;
    this.motionContent = motionContent;
    this.card = card;
    this.cancelButton = cancelButton;
    this.divider = divider;
    this.firstInput = firstInput;
    this.footerText = footerText;
    this.okButton = okButton;
    this.secondInput = secondInput;
    this.titleText = titleText;
    this.toggleOne = toggleOne;
    this.toggleTwo = toggleTwo;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters. It must be non-null when attachToParent
    // is true, because addView is then called on it.
    View root = inflater.inflate(LayoutIds.register_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // okButton comes from ResourceIds.confirm_button, the same id LoginFormBinding reads as
      // primaryButton.
      id = ResourceIds.confirm_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = ResourceIds.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ResourceIds.form_card;
      ShadowCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The root is cast after four successful lookups. A root that is not a MotionLayout fails
      // here with ClassCastException instead of the missing-view message.
      MotionLayout motionContent = (MotionLayout) rootView;
      // firstInput is filled from ResourceIds.password_input, and secondInput below from
      // ResourceIds.name_input. Changing either id in the layout changes which field the view
      // lands in.
      id = ResourceIds.password_input;
      EditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ResourceIds.name_input;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ResourceIds.register_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.toggle_one;
      ToggleButton toggleOne = ViewBindings.findChildViewById(rootView, id);
      if (toggleOne == null) {
        break missingId;
      }

      id = ResourceIds.toggle_two;
      ToggleButton toggleTwo = ViewBindings.findChildViewById(rootView, id);
      if (toggleTwo == null) {
        break missingId;
      }

      // footerText is filled from ResourceIds.hint_three, the same id LoginFormBinding binds as
      // hintThree.
      id = ResourceIds.hint_three;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root is cast again for rootView, so it and
      // motionContent are one object.
      return new RegisterFormBinding((MotionLayout) rootView, motionContent, card, cancelButton,
          divider, firstInput, footerText, okButton, secondInput, titleText, toggleOne, toggleTwo);
    }
    // id holds the failed lookup's id. For example, a missing cancel_button gives a message naming
    // the cancel_button resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
