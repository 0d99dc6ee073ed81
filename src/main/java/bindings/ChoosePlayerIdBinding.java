package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import res.LayoutIds;

/**
 * View binding for the player id host. Its only view is the root, whose layout holds the navigation host of the player id screens.
 */
public final class ChoosePlayerIdBinding implements ViewBinding {
  private final FrameLayout rootView;

  private ChoosePlayerIdBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ChoosePlayerIdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChoosePlayerIdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_choose_player_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root fails fast with a named exception. A root of another type throws
   * ClassCastException instead.
   */
  public static ChoosePlayerIdBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ChoosePlayerIdBinding((FrameLayout) rootView);
  }
}
