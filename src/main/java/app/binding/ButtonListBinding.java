/*
 * Gives typed access to the views of the button-list layout, so callers need no findViewById calls
 * of their own. inflate builds the view tree and passes its root to bind. bind looks up each
 * required child by id and throws a NullPointerException naming the first id it cannot find. When
 * every lookup succeeds, bind calls the private constructor to build an immutable binding, and
 * getRoot returns the top-level ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import generated.LayoutIds;
import generated.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallera.cardpackage.modulebaselib.ui.TitleView;

public final class ButtonListBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final Button button;

  public final ConstraintLayout contentLayout;

  public final RecyclerView listView;

  public final TextView textOne;

  public final TextView textTwo;

  public final LinearLayout rowLayout;

  public final TitleView titleView;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded; root and
   * contentLayout receive the same ConstraintLayout object.
   */
  private ButtonListBinding(ConstraintLayout root, Button button, ConstraintLayout contentLayout,
      LinearLayout rowLayout, RecyclerView listView, TitleView titleView, TextView textOne,
      TextView textTwo) {
    this.root = root;
    this.button = button;
    this.contentLayout = contentLayout;
    this.rowLayout = rowLayout;
    this.listView = listView;
    this.titleView = titleView;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ButtonListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // parent; attaching is then done by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.buttonList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonListBinding bind(View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break out of this block leaves it
    // naming the absent view; with actionButton present but listRowLayout absent, for example, the
    // exception names listRowLayout.
    missingId: {
      id = ResourceIds.actionButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root itself, not a child, serves as contentLayout; a layout whose root is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout listLayout = (ConstraintLayout) rootView;

      id = ResourceIds.listRowLayout;
      LinearLayout listRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (listRowLayout == null) {
        break missingId;
      }

      id = ResourceIds.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ResourceIds.titleView;
      TitleView separatedTitleView = ViewBindings.findChildViewById(rootView, id);
      if (separatedTitleView == null) {
        break missingId;
      }

      id = ResourceIds.textOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ResourceIds.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      return new ButtonListBinding((ConstraintLayout) rootView, button, listLayout, listRowLayout, listView, separatedTitleView, textOne, textTwo);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
