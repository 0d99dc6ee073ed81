/*
 * Gives typed access to the image_list layout: a ConstraintLayout root with a Button, an
 * ImageView, a RecyclerView and a TextView. inflate builds the tree from LayoutIds.image_list and
 * passes it to bind. bind looks the four children up in that order and throws a
 * NullPointerException naming the first missing ID. The root is cast only after all four are
 * found.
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

import res.LayoutIds;
import res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Comes from the shared ResourceIds.button, which RecyclerPanelBinding also binds, as
   * submitButton. txt likewise uses the shared text_view, and gridList uses image_list_rv.
   */
  public final Button backButton;

  public final ImageView iconImage;

  public final RecyclerView gridList;

  public final TextView txt;

  private ImageListBinding(ConstraintLayout rootView, Button backButton, ImageView iconImage, RecyclerView gridList, TextView txt) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.iconImage = iconImage;
    this.gridList = gridList;
    this.txt = txt;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageListBinding bind(View view) {
    int id = ResourceIds.button;
    Button backButton = (Button) ViewBindings.findChildViewById(view, id);
    if (backButton != null) {
      id = ResourceIds.image_list_iv;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, id);
      if (iconImage != null) {
        id = ResourceIds.image_list_rv;
        RecyclerView gridList = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (gridList != null) {
          id = ResourceIds.text_view;
          TextView txt = (TextView) ViewBindings.findChildViewById(view, id);
          if (txt != null) {
            return new ImageListBinding((ConstraintLayout) view, backButton, iconImage, gridList, txt);
          }
        }
      }
    }
    String missingId = "Missing required view with ID: ";
    throw new NullPointerException(missingId.concat(view.getResources().getResourceName(id)));
  }

  public static ImageListBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; parent must be non-null when
    // attachToParent is true.
    View root = layoutInflater.inflate(LayoutIds.image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
