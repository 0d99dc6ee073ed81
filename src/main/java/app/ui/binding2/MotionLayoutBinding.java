/*
 * Binds a MotionLayout-rooted screen to typed fields. It holds texts, a button, images, a shadow
 * card, two inputs, a guideline, four PAG animation views and two toggles. inflate creates the
 * view from activity_motion_http without attaching it, optionally adds it to the parent, then
 * delegates to bind. bind looks up twenty children by id in a fixed order and throws naming the
 * first absent one. The root itself is exposed twice, through getRoot and as motionContainer.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallera.cardpackage.modulebaselib.ui.widget.ShadowCardView;

import org.libpag.PAGView;

import res.R;

public final class MotionLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very object also stored in motionContainer.
   */
  @NonNull
  private final MotionLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ShadowCardView shadowCard;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  /**
   * Not found by id: bind fills it with the root view cast to MotionLayout, so it and getRoot
   * always return the same instance.
   */
  @NonNull
  public final MotionLayout motionContainer;

  @NonNull
  public final EditText inputFirst;

  @NonNull
  public final EditText inputSecond;

  /**
   * The Guideline is looked up like any other child, so the layout must give it the id guideline
   * or bind throws.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * The four PAGView fields come from separate ids animation_one to animation_four; each is
   * required, so a layout with fewer fails in bind.
   */
  @NonNull
  public final PAGView animationOne;

  @NonNull
  public final PAGView animationTwo;

  @NonNull
  public final PAGView animationThree;

  @NonNull
  public final PAGView animationFour;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ToggleButton toggleFirst;

  @NonNull
  public final ToggleButton toggleSecond;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  /**
   * Each argument is stored in the same-named field; rootView and motionContainer arrive as the
   * same object from bind.
   */
  private MotionLayoutBinding(@NonNull MotionLayout rootView, @NonNull TextView titleText,
      @NonNull Button actionButton, @NonNull ImageView iconStart, @NonNull ImageView iconEnd,
      @NonNull ShadowCardView shadowCard, @NonNull TextView subtitleText,
      @NonNull TextView captionText, @NonNull MotionLayout motionContainer,
      @NonNull EditText inputFirst, @NonNull EditText inputSecond, @NonNull Guideline guideline,
      @NonNull PAGView animationOne, @NonNull PAGView animationTwo,
      @NonNull PAGView animationThree, @NonNull PAGView animationFour,
      @NonNull TextView statusText, @NonNull ToggleButton toggleFirst,
      @NonNull ToggleButton toggleSecond, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree) {
    this.rootLayout = rootView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.shadowCard = shadowCard;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.motionContainer = motionContainer;
    this.inputFirst = inputFirst;
    this.inputSecond = inputSecond;
    this.guideline = guideline;
    this.animationOne = animationOne;
    this.animationTwo = animationTwo;
    this.animationThree = animationThree;
    this.animationFour = animationFour;
    this.statusText = statusText;
    this.toggleFirst = toggleFirst;
    this.toggleSecond = toggleSecond;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MotionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself rather than parent, which bind needs for
    // its MotionLayout casts. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_motion_http, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MotionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Breaking out skips the constructor and reaches the throw with id still holding the failing
    // lookup, so later ids go unchecked. For instance, a missing shadow_card leaves id at
    // R.id.shadow_card even if input_first is also absent.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.icon_start;
      ImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.icon_end;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      // The view with id shadow_card must be a ShadowCardView or a subtype. The generic lookup
      // result is cast on assignment, so another type throws ClassCastException rather than the
      // missing-view error.
      id = R.id.shadow_card;
      ShadowCardView shadowCard = ViewBindings.findChildViewById(rootView, id);
      if (shadowCard == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // This cast sits between the caption and input lookups. A root that is not a MotionLayout
      // throws ClassCastException here once the first seven views are found, before input_first is
      // checked.
      MotionLayout motionContainer = (MotionLayout) rootView;

      id = R.id.input_first;
      EditText inputFirst = ViewBindings.findChildViewById(rootView, id);
      if (inputFirst == null) {
        break missingId;
      }

      id = R.id.input_second;
      EditText inputSecond = ViewBindings.findChildViewById(rootView, id);
      if (inputSecond == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.animation_one;
      PAGView animationOne = ViewBindings.findChildViewById(rootView, id);
      if (animationOne == null) {
        break missingId;
      }

      id = R.id.animation_two;
      PAGView animationTwo = ViewBindings.findChildViewById(rootView, id);
      if (animationTwo == null) {
        break missingId;
      }

      id = R.id.animation_three;
      PAGView animationThree = ViewBindings.findChildViewById(rootView, id);
      if (animationThree == null) {
        break missingId;
      }

      id = R.id.animation_four;
      PAGView animationFour = ViewBindings.findChildViewById(rootView, id);
      if (animationFour == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.toggle_first;
      ToggleButton toggleFirst = ViewBindings.findChildViewById(rootView, id);
      if (toggleFirst == null) {
        break missingId;
      }

      id = R.id.toggle_second;
      ToggleButton toggleSecond = ViewBindings.findChildViewById(rootView, id);
      if (toggleSecond == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // rootView is cast again for the root field; the same cast already succeeded for
      // motionContainer, so it cannot fail here.
      return new MotionLayoutBinding((MotionLayout) rootView, titleText, actionButton, iconStart,
          iconEnd, shadowCard, subtitleText, captionText, motionContainer, inputFirst,
          inputSecond, guideline, animationOne, animationTwo, animationThree, animationFour,
          statusText, toggleFirst, toggleSecond, labelOne, labelTwo, labelThree);
    }
    // getResourceName yields the full package:type/name for id, which is appended to the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
