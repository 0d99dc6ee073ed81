package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallera.cardpackage.R;

import org.libpag.PAGView;

/**
 * Binding for the biometric-payment page (fragment_biometrics): the page's motion layout, the
 * space above it and the title that close it, the fingerprint animation and the button that
 * starts the enrolment.
 */
public final class FeatBinding implements ViewBinding {
  public final MotionLayout contentMotion;
  public final View topSpace;
  public final TextView titleText;
  public final PAGView pagView;
  public final Button actionButton;

  private FeatBinding(View root) {
    this.contentMotion = (MotionLayout) root;
    this.topSpace = ViewBindings.findChildViewById(root, R.id.topSpace);
    this.titleText = ViewBindings.findChildViewById(root, R.id.titleText);
    this.pagView = ViewBindings.findChildViewById(root, R.id.pagView);
    this.actionButton = ViewBindings.findChildViewById(root, R.id.actionButton);
  }

  @Override
  public MotionLayout getRoot() {
    return contentMotion;
  }

  public static FeatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_biometrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FeatBinding(root);
  }
}
