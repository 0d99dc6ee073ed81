/*
 * Inflates the item_user_id layout and resolves its views once, so callers reach the id text, the
 * character name text and the selection indicator through fields. inflate builds the tree
 * unattached and adds it to the parent only when asked. The constructor then looks up each child
 * through find, which stops binding at the first missing id.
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
 * Binding for the item_user_id layout, one bound player id; layoutItem is the root.
 */
public final class ItemUserIdBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ConstraintLayout layoutItem;
  public final TextView tvUserId;
  public final TextView tvCharaName;
  public final View selectedIndicator;

  private ItemUserIdBinding(View root) {
    this.rootView = (ConstraintLayout) root;
    // layoutItem and rootView are the same object, so either name reaches the root.
    this.layoutItem = rootView;
    this.tvUserId = find(root, R.id.tvUserId);
    this.tvCharaName = find(root, R.id.tvCharaName);
    this.selectedIndicator = find(root, R.id.selectedIndicator);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemUserIdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned view the layout root; an
    // attached inflate would return the parent instead. Passing true for attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_user_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemUserIdBinding(root);
  }

  /**
   * Searches below root for the id, cast to the caller's field type. A missing id throws
   * NullPointerException naming the resource, so a layout without that view fails at bind time and
   * not at first use.
   */
  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }
}
