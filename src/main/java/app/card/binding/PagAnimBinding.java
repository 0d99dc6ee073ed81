/*
 * Binds the two password-rule indicators, a length icon and animation and a letter-number icon and
 * animation, onto a root view that already exists. There is no inflate, so the caller supplies a
 * root that contains these four ids. bind looks them up in order inside a labeled block and
 * throws, naming the first id it fails to find.
 */
package app.card.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallera.cardpackage.R;

import org.libpag.PAGView;

/**
 * The two password-rule indicators (layout setting_password_rules), each an icon with its tick
 * animation. Bound onto the root of the form that includes them.
 */
public final class PagAnimBinding implements ViewBinding {
  /**
   * The root is kept as a plain View with no cast, so any container that holds the four ids can be
   * passed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView lengthIcon;

  @NonNull
  public final PAGView lengthPag;

  @NonNull
  public final ImageView letterNumberIcon;

  @NonNull
  public final PAGView letterNumberPag;

  private PagAnimBinding(@NonNull View rootView, @NonNull ImageView lengthIcon,
      @NonNull PAGView lengthPag, @NonNull ImageView letterNumberIcon,
      @NonNull PAGView letterNumberPag) {
    this.rootView = rootView;
    this.lengthIcon = lengthIcon;
    this.lengthPag = lengthPag;
    this.letterNumberIcon = letterNumberIcon;
    this.letterNumberPag = letterNumberPag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The lookups search the whole subtree of rootView, so the indicators can sit at any depth in
   * the form.
   */
  @NonNull
  public static PagAnimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the message. If several ids are missing, only the first in this
      // sequence is reported.
      id = R.id.lengthIcon;
      ImageView lengthIcon = ViewBindings.findChildViewById(rootView, id);
      if (lengthIcon == null) {
        break missingId;
      }
      id = R.id.lengthPag;
      PAGView lengthPag = ViewBindings.findChildViewById(rootView, id);
      if (lengthPag == null) {
        break missingId;
      }
      id = R.id.letterNumberIcon;
      ImageView letterNumberIcon = ViewBindings.findChildViewById(rootView, id);
      if (letterNumberIcon == null) {
        break missingId;
      }
      id = R.id.letterNumberPag;
      // The letterNumberPag view must be a PAGView; a view of another class here throws
      // ClassCastException at the assignment.
      PAGView letterNumberPag = ViewBindings.findChildViewById(rootView, id);
      if (letterNumberPag == null) {
        break missingId;
      }
      return new PagAnimBinding(rootView, lengthIcon, lengthPag, letterNumberIcon, letterNumberPag);
    }
    // id still holds the failed lookup, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
