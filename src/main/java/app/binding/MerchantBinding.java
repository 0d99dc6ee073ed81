/*
 * Inflates the item_merchant layout and keeps its title text and its two check views as fields.
 * inflate builds the tree detached and attaches it only when asked. The constructor resolves each
 * child through find, which fails on the first id the layout lacks.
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
 * Binding for the item_merchant layout, one game or server row; container is the root.
 */
public final class MerchantBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ConstraintLayout container;
  public final TextView title;
  public final View gameCheck;
  public final View partitionCheck;

  private MerchantBinding(View root) {
    this.rootView = (ConstraintLayout) root;
    // container and rootView are the same object, so either name reaches the root.
    this.container = rootView;
    this.title = find(root, R.id.title);
    this.gameCheck = find(root, R.id.gameCheck);
    this.partitionCheck = find(root, R.id.partitionCheck);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MerchantBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the result is the layout root. It is added by hand only
    // when attachToParent is true, and in that case the parent must not be null.
    View root = inflater.inflate(R.layout.item_merchant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new MerchantBinding(root);
  }

  /**
   * Finds the id below root, typed by the receiving field. A missing id throws
   * NullPointerException with the resource name, for example the name of gameCheck if that view is
   * absent.
   */
  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }
}
