package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallera.cardpackage.R;

/**
 * View binding for the intro_page layout (one page of IntroPagerAdapter, the first-run
 * introduction): the top image, the title, the prompt and the icon.
 */
public final class IntroPageBinding implements ViewBinding {
  private final LinearLayout root;

  public final ImageView imageView;

  public final TextView titleText;

  public final TextView promptText;

  public final ImageView iconView;

  private IntroPageBinding(LinearLayout root, ImageView imageView, TextView titleText,
      TextView promptText, ImageView iconView) {
    this.root = root;
    this.imageView = imageView;
    this.titleText = titleText;
    this.promptText = promptText;
    this.iconView = iconView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static IntroPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.intro_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up each view by id; the first one missing is named in the exception. */
  public static IntroPageBinding bind(View rootView) {
    int[] ids = {R.id.introImage, R.id.introTitle, R.id.introPrompt, R.id.introIcon};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    return new IntroPageBinding((LinearLayout) rootView, (ImageView) views[0], (TextView) views[1],
        (TextView) views[2], (ImageView) views[3]);
  }
}
