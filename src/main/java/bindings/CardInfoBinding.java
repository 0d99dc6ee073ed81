package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import res.LayoutIds;

/**
 * View binding for the card list host. Its only view is the root, whose layout holds the container of CardInfoFragment.
 */
public final class CardInfoBinding implements ViewBinding {
  private final FrameLayout rootView;

  private CardInfoBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CardInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root fails fast with a named exception. A root of another type throws
   * ClassCastException instead.
   */
  public static CardInfoBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CardInfoBinding((FrameLayout) rootView);
  }
}
