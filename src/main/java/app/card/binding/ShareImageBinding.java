/*
 * Inflates or binds the share_image layout and resolves its overlay, panel, confirm button and
 * logout button. inflate builds the tree detached, attaches it only when asked, and hands the root
 * to bind. bind checks the four ids in order inside a labeled block and throws, naming the first
 * one absent, before any binding is built.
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

/**
 * The views of the share_image layout (ShareImagePopup): the overlay, the panel and its two
 * buttons.
 */
public final class ShareImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View overlay;

  @NonNull
  public final View panel;

  @NonNull
  public final View confirmButton;

  @NonNull
  public final View logoutButton;

  private ShareImageBinding(@NonNull ConstraintLayout rootView, @NonNull View overlay,
      @NonNull View panel, @NonNull View confirmButton, @NonNull View logoutButton) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.panel = panel;
    this.confirmButton = confirmButton;
    this.logoutButton = logoutButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the root, not the parent, the value passed to bind. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.share_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareImageBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break carries the missing id. For example, if only
    // logoutButton is absent, id equals R.id.logoutButton at the throw.
    missingId: {
      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }
      id = R.id.panel;
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }
      id = R.id.confirmButton;
      View confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.logoutButton;
      View logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ShareImageBinding((ConstraintLayout) rootView, overlay, panel, confirmButton, logoutButton);
    }
    // The message holds the resource name of exactly one missing view, the first in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
