/*
 * Gives typed access to the recycler_panel layout: a ConstraintLayout root plus a Button, a
 * RecyclerView and a TextView. inflate builds the tree from LayoutIds.recycler_panel and passes it
 * to bind, which throws a NullPointerException naming the first of the three IDs not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;
import res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerPanelBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Comes from the shared ResourceIds.button, also bound by ImageListBinding as backButton; txt
   * comes from the shared text_view.
   */
  public final Button submitButton;

  public final ConstraintLayout cl;

  public final RecyclerView itemList;

  public final TextView txt;

  private RecyclerPanelBinding(ConstraintLayout rootView, Button submitButton, ConstraintLayout cl, RecyclerView itemList, TextView txt) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.cl = cl;
    this.itemList = itemList;
    this.txt = txt;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecyclerPanelBinding bind(View view) {
    int id = ResourceIds.button;
    Button submitButton = (Button) ViewBindings.findChildViewById(view, id);
    if (submitButton != null) {
      // The root view itself is exposed as the ConstraintLayout field
      ConstraintLayout cl = (ConstraintLayout) view;
      // The root cast above runs only once button is found. A non-ConstraintLayout root therefore
      // throws ClassCastException there, unless button is missing, in which case the missing-view
      // message names button.
      id = ResourceIds.panel_rv;
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (itemList != null) {
        id = ResourceIds.text_view;
        TextView txt = (TextView) ViewBindings.findChildViewById(view, id);
        if (txt != null) {
          // cl fills both rootView and the cl field, so getRoot() and cl are one object.
          return new RecyclerPanelBinding(cl, submitButton, cl, itemList, txt);
        }
      }
    }
    String missingId = "Missing required view with ID: ";
    throw new NullPointerException(missingId.concat(view.getResources().getResourceName(id)));
  }

  public static RecyclerPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToParent) {
    View root = layoutInflater.inflate(LayoutIds.recycler_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
