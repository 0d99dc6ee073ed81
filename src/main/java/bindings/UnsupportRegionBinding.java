package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import res.LayoutIds;

/**
 * View binding for the unsupported region screen. Only the root is bound; the message is static.
 */
public final class UnsupportRegionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private UnsupportRegionBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static UnsupportRegionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UnsupportRegionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.unsupport_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root fails fast with a named exception. A root of another type throws
   * ClassCastException instead.
   */
  public static UnsupportRegionBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new UnsupportRegionBinding((ConstraintLayout) rootView);
  }
}
