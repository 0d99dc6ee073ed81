/*
 * Gives typed access to a PAGView inside the pag_animation layout and to its ConstraintLayout
 * root. inflate builds the tree from LayoutIds.pag_animation and passes it to bind. bind performs
 * the single lookup and throws a NullPointerException naming pag_view if nothing carries that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.libpag.PAGView;

import res.LayoutIds;
import res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the pag_animation layout, whose only required child is animationView (id pag_view).
 */
public final class PagAnimationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final PAGView animationView;

  private PagAnimationBinding(ConstraintLayout rootView, PAGView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PagAnimationBinding bind(View view) {
    int id = ResourceIds.pag_view;
    PAGView animationView = (PAGView) ViewBindings.findChildViewById(view, id);
    if (animationView != null) {
      // The root is cast only after pag_view is found, so a missing view is reported before any
      // ClassCastException for a root of another class.
      return new PagAnimationBinding((ConstraintLayout) view, animationView);
    }
    String missingId = "Missing required view with ID: ";
    throw new NullPointerException(missingId.concat(view.getResources().getResourceName(id)));
  }

  public static PagAnimationBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToParent) {
    View root = layoutInflater.inflate(LayoutIds.pag_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
