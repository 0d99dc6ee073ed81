/*
 * Binds the banner layout's text, button and PAGView to typed fields, with the root
 * ConstraintLayout held as both rootView and container. inflate builds LayoutIds.pagBanner and
 * passes the root to bind. bind finds the three children by id in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.libpag.PAGView;

import res.LayoutIds;
import res.NavActionIds;

public final class PagBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final PAGView lightsaberAnim;

  // The same views under the names PasswordResetSuccessFragment reads.
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final PAGView animationView;

  private PagBannerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text,
      @NonNull Button button, @NonNull ConstraintLayout container,
      @NonNull PAGView lightsaberAnim) {
    this.rootView = rootView;
    this.text = text;
    this.button = button;
    this.container = container;
    this.lightsaberAnim = lightsaberAnim;
    // actionButton, contentLayout and animationView point at the same objects as button, container
    // and lightsaberAnim, so contentLayout is the root itself.
    this.actionButton = button;
    this.contentLayout = container;
    this.animationView = lightsaberAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so bind receives the banner root rather than parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.pagBanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagBannerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports that id.
    int id;
    missingId: {
      id = NavActionIds.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = NavActionIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here after text and button are found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = NavActionIds.lightsaberAnim;
      PAGView lightsaberAnim = ViewBindings.findChildViewById(rootView, id);
      if (lightsaberAnim == null) {
        break missingId;
      }

      // container is passed twice, once as the root and once for the container field.
      return new PagBannerBinding(container, text, button, container, lightsaberAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
