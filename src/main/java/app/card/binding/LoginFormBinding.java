/*
 * Gives typed access to the login form layout, whose root is a MotionLayout. inflate builds
 * LayoutIds.login_form, adds it to the parent if asked, and calls bind. bind resolves 16 required
 * children in a fixed order, and the first missing one aborts with a NullPointerException naming
 * its id. The root is stored twice, once as rootView and once as motionContent, and the
 * constructor only copies the references it receives.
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

public final class LoginFormBinding implements ViewBinding {
  /**
   * Same object as motionContent. Both come from casting the root passed to bind.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final MotionLayout motionContent;

  @NonNull
  public final ShadowCardView card;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView hintOne;

  @NonNull
  public final TextView hintThree;

  @NonNull
  public final TextView hintTwo;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ToggleButton toggleOne;

  @NonNull
  public final ToggleButton toggleThree;

  @NonNull
  public final ToggleButton toggleTwo;

  /**
   * Parameters are positional and many share the types TextView, EditText or ToggleButton. bind
   * must keep this exact order, such as hintOne, hintThree, hintTwo, or fields get the wrong views
   * without any compile error.
   */
  private LoginFormBinding(@NonNull MotionLayout rootView, @NonNull MotionLayout motionContent,
      @NonNull ShadowCardView card, @NonNull View divider, @NonNull EditText emailInput,
      @NonNull EditText nameInput, @NonNull EditText passwordInput, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull TextView hintOne, @NonNull TextView hintThree,
      @NonNull TextView hintTwo, @NonNull TextView labelOne, @NonNull TextView labelThree,
      @NonNull TextView labelTwo, @NonNull TextView titleText, @NonNull ToggleButton toggleOne,
      @NonNull ToggleButton toggleThree, @NonNull ToggleButton toggleTwo) {
    this.rootView = rootView;
    this.motionContent = motionContent;
    this.card = card;
    this.divider = divider;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.passwordInput = passwordInput;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.hintOne = hintOne;
    this.hintThree = hintThree;
    this.hintTwo = hintTwo;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.titleText = titleText;
    this.toggleOne = toggleOne;
    this.toggleThree = toggleThree;
    this.toggleTwo = toggleTwo;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a non-null parent provide layout parameters. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.login_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the failed id. The code
    // after the block turns that id into the error message.
    missingId: {
      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // primaryButton is found under ResourceIds.confirm_button, the same id RegisterFormBinding
      // uses for its okButton.
      id = ResourceIds.confirm_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.login_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.form_card;
      ShadowCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The root is cast after five lookups. A root that is not a MotionLayout fails here with
      // ClassCastException, but only if those five children were found first.
      MotionLayout motionContent = (MotionLayout) rootView;
      id = ResourceIds.email_input;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ResourceIds.password_input;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = ResourceIds.name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      // The labels, toggles and hints are looked up in one, two, three order. The constructor
      // takes them in a different order, which only the argument list below keeps straight.
      id = ResourceIds.label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ResourceIds.label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ResourceIds.label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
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

      id = ResourceIds.toggle_three;
      ToggleButton toggleThree = ViewBindings.findChildViewById(rootView, id);
      if (toggleThree == null) {
        break missingId;
      }

      id = ResourceIds.hint_one;
      TextView hintOne = ViewBindings.findChildViewById(rootView, id);
      if (hintOne == null) {
        break missingId;
      }

      id = ResourceIds.hint_two;
      TextView hintTwo = ViewBindings.findChildViewById(rootView, id);
      if (hintTwo == null) {
        break missingId;
      }

      id = ResourceIds.hint_three;
      TextView hintThree = ViewBindings.findChildViewById(rootView, id);
      if (hintThree == null) {
        break missingId;
      }

      // Reached only after all 16 lookups succeed. The root is cast a second time here for
      // rootView.
      return new LoginFormBinding((MotionLayout) rootView, motionContent, card, divider, emailInput,
          nameInput, passwordInput, primaryButton, secondaryButton, hintOne, hintThree, hintTwo,
          labelOne, labelThree, labelTwo, titleText, toggleOne, toggleThree, toggleTwo);
    }
    // getResourceName gives the failed id's full package:type/entry name. For example, a missing
    // toggle_two yields a message ending in that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
