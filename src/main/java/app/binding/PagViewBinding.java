/*
 * Gives typed access to a layout made of a ConstraintLayout root and one PAGView, found under the
 * pagView id. inflate creates the tree and passes its root to bind, which throws a
 * NullPointerException naming that id when the PAGView is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import generated.LayoutIds;
import generated.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.libpag.PAGView;

public final class PagViewBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final PAGView pagView;

  private PagViewBinding(ConstraintLayout root, PAGView pagView) {
    this.root = root;
    this.pagView = pagView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static PagViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, then adds it to
    // parent by hand when asked, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.pagView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PagViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.pagView;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new PagViewBinding((ConstraintLayout) rootView, pagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
