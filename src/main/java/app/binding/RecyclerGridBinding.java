/*
 * Gives typed access to a layout with a button, an image, three RecyclerViews and a text view.
 * inflate creates the tree and passes its root to bind. bind looks up each child in a fixed order,
 * throws a NullPointerException naming the first id it cannot find, and otherwise builds the
 * immutable binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import generated.LayoutIds;
import generated.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerGridBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final Button button;

  public final ImageView imageView;

  public final RecyclerView listOne;

  public final RecyclerView listThree;

  public final RecyclerView listTwo;

  public final TextView textView;

  private RecyclerGridBinding(ConstraintLayout root, Button button, ImageView imageView,
      RecyclerView listOne, RecyclerView listTwo, RecyclerView listThree, TextView textView) {
    this.root = root;
    this.button = button;
    this.imageView = imageView;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.listThree = listThree;
    this.textView = textView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static RecyclerGridBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.recyclerGrid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerGridBinding bind(View rootView) {
    int id;
    // id names the lookup in progress, so after a break it identifies the absent view; with button
    // present and imageThree absent, for example, the message names imageThree.
    missingId: {
      id = ResourceIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The imageView field is filled from the imageThree id.
      id = ResourceIds.imageThree;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The three lists are looked up in the order listOne, listTwo, listThree, so the earliest
      // absent one is reported.
      id = ResourceIds.listOne;
      RecyclerView listOne = ViewBindings.findChildViewById(rootView, id);
      if (listOne == null) {
        break missingId;
      }

      id = ResourceIds.listTwo;
      RecyclerView listTwo = ViewBindings.findChildViewById(rootView, id);
      if (listTwo == null) {
        break missingId;
      }

      id = ResourceIds.listThree;
      RecyclerView listThree = ViewBindings.findChildViewById(rootView, id);
      if (listThree == null) {
        break missingId;
      }

      // The textView field is filled from the subtitleText id.
      id = ResourceIds.subtitleText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new RecyclerGridBinding((ConstraintLayout) rootView, button, imageView, listOne, listTwo, listThree, textView);
    }
    // Reached only through a break; getResourceName turns the id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
