/*
 * Inflates or binds the pay_passcode layout and resolves the passcode input, the close button and
 * the reset button under a ConstraintLayout root. inflate builds the tree detached, attaches it
 * only when asked, and hands the root to bind. bind looks up the three children in order and
 * builds the binding only when all are present.
 */
package app.card.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallera.cardpackage.R;
import com.vallera.cardpackage.modulebaselib.ui.widget.NumberInputView;

/**
 * The views of the pay_passcode layout (PayPasscodePopup): the passcode cells, close and reset.
 */
public final class PayPasscodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumberInputView passcodeView;

  @NonNull
  public final View closeButton;

  @NonNull
  public final View resetButton;

  private PayPasscodeBinding(@NonNull ConstraintLayout rootView, @NonNull NumberInputView passcodeView,
      @NonNull View closeButton, @NonNull View resetButton) {
    this.rootView = rootView;
    this.passcodeView = passcodeView;
    this.closeButton = closeButton;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate keeps the returned view the layout root. The parent is touched only when
    // attachToParent is true, and it must not be null then.
    View root = inflater.inflate(R.layout.pay_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayPasscodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The passcode view must be a NumberInputView; a view of another class with this id throws
      // ClassCastException here.
      id = R.id.passcodeView;
      NumberInputView passcodeView = ViewBindings.findChildViewById(rootView, id);
      if (passcodeView == null) {
        break missingId;
      }
      id = R.id.closeButton;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.resetButton;
      View resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }
      // Reached only after all three lookups succeed. The root cast requires a ConstraintLayout
      // root.
      return new PayPasscodeBinding((ConstraintLayout) rootView, passcodeView, closeButton, resetButton);
    }
    // id was left on the failed lookup. For example, if the passcode view and close button are
    // found but reset is missing, the message names resetButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
