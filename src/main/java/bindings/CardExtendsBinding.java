package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import generated.ResourceIds;

import org.libpag.PAGView;

import res.LayoutIds;

/**
 * View binding for the "cards extended" screen, whose only required child is the PAGView that
 * plays the animation.
 */
public final class CardExtendsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final PAGView pagView;

  private CardExtendsBinding(ConstraintLayout rootView, PAGView pagView) {
    this.rootView = rootView;
    this.pagView = pagView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CardExtendsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardExtendsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.card_extends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing PAGView throws NullPointerException naming its id. A root that is not a
   * ConstraintLayout throws ClassCastException instead.
   */
  public static CardExtendsBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.pagView;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      return new CardExtendsBinding((ConstraintLayout) rootView, pagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
