/*
 * Holds the root, image and caption of one inflated item_info view. The constructor looks up each
 * child by id and throws an exception naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallera.cardpackage.R;

/**
 * Binding for the item_info layout, a help image with its caption.
 */
public final class InfoBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView image;
  public final TextView label;

  private InfoBinding(View root) {
    // The root cast runs before the lookups, so a root that is not a LinearLayout fails with
    // ClassCastException before any missing view is reported.
    this.rootView = (LinearLayout) root;
    this.image = find(root, R.id.image);
    this.label = find(root, R.id.label);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static InfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by hand below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new InfoBinding(root);
  }

  private static <T extends View> T find(View root, int id) {
    // A view of the wrong class is not caught here. It fails with ClassCastException where the
    // constructor assigns the result to a typed field.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }
}
