/*
 * Gives typed access to a panel layout holding a RecyclerView and a TitleView under a
 * ConstraintLayout root. inflate creates the tree from LayoutIds.recyclerPanel and passes its root
 * to bind. bind stores the root as contentLayout, looks up both children, and throws a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import generated.LayoutIds;
import generated.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallera.cardpackage.modulebaselib.ui.TitleView;

public final class RecyclerPanelBinding2 implements ViewBinding {
  private final ConstraintLayout root;

  public final ConstraintLayout contentLayout;

  public final RecyclerView recyclerView;

  public final TitleView titleView;

  private RecyclerPanelBinding2(ConstraintLayout root, ConstraintLayout contentLayout,
      RecyclerView recyclerView, TitleView titleView) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static RecyclerPanelBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout root, then attaches it by hand,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.recyclerPanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerPanelBinding2 bind(View rootView) {
    int id;
    missingId: {
      // Runs before any id is assigned, which is fine because no break can happen before the first
      // lookup sets id; a non-ConstraintLayout root fails here with ClassCastException.
      ConstraintLayout recyclerPanelLayout = (ConstraintLayout) rootView;

      // The recyclerView field is filled from the panelRecyclerView id.
      id = ResourceIds.panelRecyclerView;
      RecyclerView panelRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (panelRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new RecyclerPanelBinding2((ConstraintLayout) rootView, recyclerPanelLayout, panelRecyclerView, titleView);
    }
    // getResourceName turns the id of the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
