/*
 * Inflates the placeholder layout and exposes only its ConstraintLayout root; no child views are
 * looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallera.cardpackage.R;

/**
 * Binding for the placeholder layout, a row of fixed text.
 */
public final class PlaceholderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private PlaceholderBinding(View root) {
    // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
    this.rootView = (ConstraintLayout) root;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PlaceholderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand, so the value returned is the root, not
    // the parent.
    View root = inflater.inflate(R.layout.placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new PlaceholderBinding(root);
  }
}
