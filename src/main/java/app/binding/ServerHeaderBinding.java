/*
 * Inflates the server_header layout and holds its title row, title text, arrow, server text and
 * player id input as fields. inflate builds the tree detached and attaches it only when asked. The
 * constructor resolves each child through find, which throws at the first missing id.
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
 * Binding for the server_header layout: the title with its arrow, the chosen server and the player id field.
 */
public final class ServerHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final LinearLayout titleLayout;
  public final TextView tvTitle;
  public final ImageView titleArrow;
  public final TextView tvServer;
  public final EditText actionButton;

  private ServerHeaderBinding(View root) {
    this.rootView = (ConstraintLayout) root;
    this.titleLayout = find(root, R.id.titleLayout);
    this.tvTitle = find(root, R.id.tvTitle);
    // Field names and ids differ here. titleArrow reads selectPVPServer, tvServer reads
    // enterPlayerBtn, and actionButton, an EditText, reads enterUserId. Each view's class must
    // match its field type, or the assignment throws ClassCastException.
    this.titleArrow = find(root, R.id.selectPVPServer);
    this.tvServer = find(root, R.id.enterPlayerBtn);
    this.actionButton = find(root, R.id.enterUserId);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ServerHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing true for attachToParent needs a non-null parent, because the view is added with
    // addView after a detached inflate.
    View root = inflater.inflate(R.layout.server_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ServerHeaderBinding(root);
  }

  /**
   * The result is typed by the receiving field. A missing id throws NullPointerException naming
   * the resource, before any field is used.
   */
  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }
}
