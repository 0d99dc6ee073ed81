package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallera.cardpackage.R;

/**
 * Binding for the scan layout: the close button, the action (torch) button and the scan line.
 */
public final class ScanBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView back;
  public final TextView action;
  public final View scanLine;

  private ScanBinding(View root) {
    this.rootView = (ConstraintLayout) root;
    this.back = find(root, R.id.back);
    this.action = find(root, R.id.action);
    this.scanLine = find(root, R.id.scanLine);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ScanBinding inflate(LayoutInflater inflater) {
    return new ScanBinding(inflater.inflate(R.layout.scan, null, false));
  }

  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return view;
  }
}
