/*
 * Binds the footer action layout. inflate builds LayoutIds.footer_action and passes the root to
 * bind, which needs an action text and a divider before it constructs the object.
 */
package app.card.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallera.cardpackage.modulebaselib.ui.widget.DrawableTextView;

import resources.LayoutIds;
import resources.ResourceIds;

public final class FooterActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableTextView actionText;

  @NonNull
  public final View divider;

  private FooterActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTextView actionText, @NonNull View divider) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(LayoutIds.footer_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Reads ResourceIds.footer_text, the same id DetailPanelBinding binds as a plain TextView.
      // Here the view must be a DrawableTextView.
      id = ResourceIds.footer_text;
      DrawableTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = ResourceIds.footer_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a missing child is reported
      // before a wrongly typed root.
      return new FooterActionBinding((ConstraintLayout) rootView, actionText, divider);
    }
    // id holds whichever of the two lookups failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
