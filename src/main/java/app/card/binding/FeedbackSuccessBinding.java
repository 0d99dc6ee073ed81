/*
 * Inflates or binds the feedback_success layout and resolves its PAG animation view and done
 * button under the ConstraintLayout root. inflate builds the tree detached, attaches it only when
 * asked, and passes the root to bind. bind looks the two children up in order and throws for the
 * first one missing.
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

import org.libpag.PAGView;

/**
 * The views of the feedback_success layout (FeedbackSuccessFragment): the root, its animation and
 * the done button.
 */
public final class FeedbackSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final View doneButton;

  private FeedbackSuccessBinding(@NonNull ConstraintLayout contentLayout, @NonNull PAGView pagView,
      @NonNull View doneButton) {
    this.contentLayout = contentLayout;
    this.pagView = pagView;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // contentLayout is the layout root itself, not a child looked up by id.
    return contentLayout;
  }

  @NonNull
  public static FeedbackSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If pagView is found but doneButton is not, the break
    // leaves id at R.id.doneButton and the thrown message names that view.
    missingId: {
      id = R.id.pagView;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }
      id = R.id.doneButton;
      View doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }
      // The root cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new FeedbackSuccessBinding((ConstraintLayout) rootView, pagView, doneButton);
    }
    // The message uses the resource name of the one id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
