/*
 * Wraps an already inflated LinearLayout holding eight ConstraintLayout containers and eight
 * TextView buttons in typed fields. bind is the single entry point. It looks up all sixteen
 * children by id in a fixed order, stops at the first that is absent and throws naming its
 * resource. Otherwise it passes the children to the private constructor. The resulting object only
 * holds references and adds no listeners or state of its own.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

/**
 * Has only bind and no inflate, so the caller must supply a view that is already inflated. Its
 * root must be a LinearLayout holding container_1 through container_8 and the eight third-party
 * login buttons.
 */
public final class ContainerListBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * container1 to container8 map in order to container_1 through container_8; the number in each
   * field name matches the id suffix.
   */
  @NonNull
  public final ConstraintLayout container1;

  @NonNull
  public final ConstraintLayout container2;

  @NonNull
  public final ConstraintLayout container3;

  @NonNull
  public final ConstraintLayout container4;

  @NonNull
  public final ConstraintLayout container5;

  @NonNull
  public final ConstraintLayout container6;

  @NonNull
  public final ConstraintLayout container7;

  @NonNull
  public final ConstraintLayout container8;

  /**
   * The eight buttons are typed as TextView, so the view at each id must be a TextView or a
   * subclass. Otherwise the assignment from the generic lookup throws ClassCastException instead
   * of the missing-view error.
   */
  @NonNull
  public final TextView googleButton;

  @NonNull
  public final TextView discordButton;

  @NonNull
  public final TextView facebookButton;

  @NonNull
  public final TextView passkeyButton;

  @NonNull
  public final TextView lipassButton;

  @NonNull
  public final TextView pubgmButton;

  @NonNull
  public final TextView aoemButton;

  @NonNull
  public final TextView dragonheirButton;

  /**
   * Assigns each argument to the field of the same name without checks; bind is the only caller in
   * this class and passes only views it has confirmed non-null.
   */
  private ContainerListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout container1, @NonNull ConstraintLayout container2,
      @NonNull ConstraintLayout container3, @NonNull ConstraintLayout container4,
      @NonNull ConstraintLayout container5, @NonNull ConstraintLayout container6,
      @NonNull ConstraintLayout container7, @NonNull ConstraintLayout container8,
      @NonNull TextView googleButton, @NonNull TextView discordButton,
      @NonNull TextView facebookButton, @NonNull TextView passkeyButton,
      @NonNull TextView lipassButton, @NonNull TextView pubgmButton, @NonNull TextView aoemButton,
      @NonNull TextView dragonheirButton) {
    this.rootLayout = rootView;
    this.container1 = container1;
    this.container2 = container2;
    this.container3 = container3;
    this.container4 = container4;
    this.container5 = container5;
    this.container6 = container6;
    this.container7 = container7;
    this.container8 = container8;
    this.googleButton = googleButton;
    this.discordButton = discordButton;
    this.facebookButton = facebookButton;
    this.passkeyButton = passkeyButton;
    this.lipassButton = lipassButton;
    this.pubgmButton = pubgmButton;
    this.aoemButton = aoemButton;
    this.dragonheirButton = dragonheirButton;
  }

  /**
   * Returns the same LinearLayout on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ContainerListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Any break leaves this block with id set to the lookup that failed, skipping the constructor
    // call. For example, if container_1 to container_8 and googleButton are found but
    // discordButton is not, id is R.id.discordButton when control reaches the throw.
    missingId: {
      id = R.id.container_1;
      ConstraintLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container_2;
      ConstraintLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.container_3;
      ConstraintLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.container_4;
      ConstraintLayout container4 = ViewBindings.findChildViewById(rootView, id);
      if (container4 == null) {
        break missingId;
      }

      id = R.id.container_5;
      ConstraintLayout container5 = ViewBindings.findChildViewById(rootView, id);
      if (container5 == null) {
        break missingId;
      }

      id = R.id.container_6;
      ConstraintLayout container6 = ViewBindings.findChildViewById(rootView, id);
      if (container6 == null) {
        break missingId;
      }

      id = R.id.container_7;
      ConstraintLayout container7 = ViewBindings.findChildViewById(rootView, id);
      if (container7 == null) {
        break missingId;
      }

      id = R.id.container_8;
      ConstraintLayout container8 = ViewBindings.findChildViewById(rootView, id);
      if (container8 == null) {
        break missingId;
      }

      // Button lookups start only after all eight containers are found, so a layout missing both a
      // container and a button reports the container.
      id = R.id.googleButton;
      TextView googleButton = ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.discordButton;
      TextView discordButton = ViewBindings.findChildViewById(rootView, id);
      if (discordButton == null) {
        break missingId;
      }

      id = R.id.facebookButton;
      TextView facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.passkeyButton;
      TextView passkeyButton = ViewBindings.findChildViewById(rootView, id);
      if (passkeyButton == null) {
        break missingId;
      }

      id = R.id.lipassButton;
      TextView lipassButton = ViewBindings.findChildViewById(rootView, id);
      if (lipassButton == null) {
        break missingId;
      }

      id = R.id.pubgmButton;
      TextView pubgmButton = ViewBindings.findChildViewById(rootView, id);
      if (pubgmButton == null) {
        break missingId;
      }

      id = R.id.aoemButton;
      TextView aoemButton = ViewBindings.findChildViewById(rootView, id);
      if (aoemButton == null) {
        break missingId;
      }

      id = R.id.dragonheirButton;
      TextView dragonheirButton = ViewBindings.findChildViewById(rootView, id);
      if (dragonheirButton == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here rather than the
      // missing-view exception.
      return new ContainerListBinding((LinearLayout) rootView, container1, container2, container3,
          container4, container5, container6, container7, container8, googleButton, discordButton,
          facebookButton, passkeyButton, lipassButton, pubgmButton, aoemButton, dragonheirButton);
    }
    // getResourceName turns the numeric id into its package:type/name string, so the
    // NullPointerException message identifies the absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
