/*
 * Wraps the card-summary layout and exposes its text views, icons, buttons and shadow container as
 * typed fields. inflate builds LayoutIds.cardSummary, optionally adds it to a parent, and passes
 * it to bind. bind looks up every required child in sequence and throws with the first missing
 * id's resource name. If all are found, it passes them to the private constructor. The root must
 * be a ConstraintLayout and is shared by getRoot and contentRoot.
 */
package app.card.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ids.LayoutIds;
import ids.ResourceIds;

import com.vallera.cardpackage.modulebaselib.ui.widget.DrawableTextView;
import com.vallera.cardpackage.modulebaselib.ui.widget.ShadowConstraintLayout;

/**
 * Created only by bind, so every public field of an instance refers to a view that was found.
 */
public final class CardSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * bind stores the cast root here rather than looking it up, so contentRoot and getRoot() return
   * one object.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final View iconFirst;

  @NonNull
  public final View iconSecond;

  @NonNull
  public final View iconThird;

  @NonNull
  public final DrawableTextView buttonFirst;

  @NonNull
  public final DrawableTextView buttonSecond;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ShadowConstraintLayout shadowPanel;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView detailText;

  /**
   * Only assigns references. bind passes arguments in this exact order, and many neighbours are
   * TextViews, so a swap would compile but bind the wrong view.
   */
  private CardSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull DrawableTextView buttonFirst, @NonNull DrawableTextView buttonSecond,
      @NonNull ConstraintLayout contentRoot, @NonNull ShadowConstraintLayout shadowPanel,
      @NonNull View iconFirst, @NonNull View iconSecond, @NonNull View iconThird,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView valueText,
      @NonNull TextView captionText, @NonNull TextView footerText, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.divider = divider;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.contentRoot = contentRoot;
    this.shadowPanel = shadowPanel;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.captionText = captionText;
    this.footerText = footerText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout params; the attachToParent flag below
    // decides whether the view is added.
    View root = inflater.inflate(LayoutIds.cardSummary, parent, false);
    // When attachToParent is true, parent must not be null. The view is added before bind runs, so
    // if bind throws, the view remains in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSummaryBinding bind(@NonNull View rootView) {
    // Set before each search so that after a break it still names the lookup that failed.
    int id;
    // Breaking from this block skips the return and reaches the throw, so no binding is created
    // unless all lookups succeed.
    missingId: {
      id = ResourceIds.divider;
      // findChildViewById returns null when nothing under rootView has this id, which is what
      // triggers the break.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = ResourceIds.summaryButtonFirst;
      DrawableTextView buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }
      id = ResourceIds.summaryButtonSecond;
      DrawableTextView buttonSecond = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecond == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the top view is not a ConstraintLayout, before the
      // shadow panel and later views are checked.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;
      id = ResourceIds.summaryShadowPanel;
      ShadowConstraintLayout shadowPanel = ViewBindings.findChildViewById(rootView, id);
      if (shadowPanel == null) {
        break missingId;
      }
      id = ResourceIds.iconFirst;
      View iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }
      id = ResourceIds.summaryIconSecond;
      View iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }
      id = ResourceIds.separator;
      View iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }
      id = ResourceIds.summaryTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = ResourceIds.summarySubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = ResourceIds.summaryValue;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      id = ResourceIds.summaryCaption;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }
      // With every earlier lookup successful but the footer absent, id equals
      // ResourceIds.summaryFooter, and the message carries that id's resource name.
      id = ResourceIds.summaryFooter;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      id = ResourceIds.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }
      // The root is cast again for the private rootView field; it is the same object as
      // contentRoot.
      return new CardSummaryBinding((ConstraintLayout) rootView, divider, buttonFirst, buttonSecond,
          contentRoot, shadowPanel, iconFirst, iconSecond, iconThird, titleText, subtitleText,
          valueText, captionText, footerText, detailText);
    }
    // Turns the failing id into its package:type/entry name. An id unknown to these resources
    // raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so that callers never hold a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
