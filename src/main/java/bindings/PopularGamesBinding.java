package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import res.LayoutIds;

/**
 * View binding for the popular games host. Its only view is the root, whose layout holds the container of PopularGamesFragment.
 */
public final class PopularGamesBinding implements ViewBinding {
  private final FrameLayout rootView;

  private PopularGamesBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PopularGamesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopularGamesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.popular_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root fails fast with a named exception. A root of another type throws
   * ClassCastException instead.
   */
  public static PopularGamesBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PopularGamesBinding((FrameLayout) rootView);
  }
}
