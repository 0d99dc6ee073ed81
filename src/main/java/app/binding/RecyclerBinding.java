/*
 * Gives typed access to the recycler layout: its ConstraintLayout root and one required
 * RecyclerView found under ResourceIds.recycler_view. inflate builds the tree from
 * LayoutIds.recycler and passes it to bind, which throws a NullPointerException naming
 * recycler_view when that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;
import res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView itemList;

  private RecyclerBinding(ConstraintLayout rootView, RecyclerView itemList) {
    this.rootView = rootView;
    this.itemList = itemList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecyclerBinding bind(View view) {
    int id = ResourceIds.recycler_view;
    RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, id);
    if (itemList != null) {
      // The root is cast only after itemList is found, so a missing RecyclerView is reported
      // first.
      return new RecyclerBinding((ConstraintLayout) view, itemList);
    }
    String missingId = "Missing required view with ID: ";
    throw new NullPointerException(missingId.concat(view.getResources().getResourceName(id)));
  }

  public static RecyclerBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToParent) {
    // Returns the layout root, not parent, because attachToRoot is false.
    View root = layoutInflater.inflate(LayoutIds.recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
