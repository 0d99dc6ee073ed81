/*
 * Binds the register layout's views to typed fields. inflate builds LayoutIds.register and hands
 * its root to bind. bind casts the root to MotionLayout, finds every other view by id in a fixed
 * order, and fails with a NullPointerException naming the first missing id. Each of the nine
 * second-name fields declared last refers to an object already found under its first name; none of
 * them has an id lookup of its own.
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

import res.LayoutIds;
import res.NavActionIds;

public final class RegisterBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final PAGView pagView2;

  @NonNull
  public final TextView text;

  @NonNull
  public final Button appVersion;

  @NonNull
  public final Button authenticationLevel;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ShadowCardView shadowCardView;

  @NonNull
  public final TextView register;

  @NonNull
  public final TextView viewInvestmentWebView;

  @NonNull
  public final MotionLayout container;

  /**
   * Found under NavActionIds.editText, the same id LoginBinding uses for its etPwd.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final View view5;

  @NonNull
  public final PAGView lightsaberAnim2;

  @NonNull
  public final PAGView lightsaberAnim3;

  @NonNull
  public final TextView welcomeBackPleaseScanTheCodeToLogIn;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final TextView textView17;

  // The same views under the names login's PasswordSetupFragment reads.
  @NonNull
  public final PAGView animationView;

  @NonNull
  public final PAGView animationViewP;

  @NonNull
  public final PAGView animationViewQ;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  /**
   * Same object as container, which bind takes by casting the root, so this is the root
   * MotionLayout and not a child.
   */
  @NonNull
  public final MotionLayout innerLayout;

  @NonNull
  public final EditText inputField;

  /**
   * Same Button object as appVersion; bind looks up no separate id under this name, and
   * secondaryButton likewise reuses authenticationLevel.
   */
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  /**
   * Has parameters only for the views bind finds. The nine alias fields are filled from those same
   * parameters, so adding an alias needs no change to the call in bind.
   */
  private RegisterBinding(@NonNull MotionLayout rootView, @NonNull PAGView pagView2,
      @NonNull TextView text, @NonNull Button appVersion, @NonNull Button authenticationLevel,
      @NonNull ImageView imageView10, @NonNull ImageView imageView11,
      @NonNull ShadowCardView shadowCardView, @NonNull TextView register,
      @NonNull TextView viewInvestmentWebView, @NonNull MotionLayout container,
      @NonNull EditText etPhone, @NonNull Guideline guideline2, @NonNull View view5,
      @NonNull PAGView lightsaberAnim2, @NonNull PAGView lightsaberAnim3,
      @NonNull TextView welcomeBackPleaseScanTheCodeToLogIn, @NonNull ToggleButton toggleButton,
      @NonNull TextView textView17) {
    this.rootView = rootView;
    this.pagView2 = pagView2;
    this.text = text;
    this.appVersion = appVersion;
    this.authenticationLevel = authenticationLevel;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.shadowCardView = shadowCardView;
    this.register = register;
    this.viewInvestmentWebView = viewInvestmentWebView;
    this.container = container;
    this.etPhone = etPhone;
    this.guideline2 = guideline2;
    this.view5 = view5;
    this.lightsaberAnim2 = lightsaberAnim2;
    this.lightsaberAnim3 = lightsaberAnim3;
    this.welcomeBackPleaseScanTheCodeToLogIn = welcomeBackPleaseScanTheCodeToLogIn;
    this.toggleButton = toggleButton;
    this.textView17 = textView17;
    // Each alias copies one of the references stored above, so, for example, inputField == etPhone
    // and animationViewP == lightsaberAnim2 both hold.
    this.animationView = pagView2;
    this.animationViewP = lightsaberAnim2;
    this.animationViewQ = lightsaberAnim3;
    this.firstIcon = imageView10;
    this.secondIcon = imageView11;
    this.innerLayout = container;
    this.inputField = etPhone;
    this.primaryButton = appVersion;
    this.secondaryButton = authenticationLevel;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the inflated root, not parent, reaches bind's cast;
    // parent must be non-null only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports that id.
    int id;
    missingId: {
      id = NavActionIds.pagView2;
      // findChildViewById skips rootView itself and returns null when rootView is not a ViewGroup,
      // so such a root fails here with a message naming pagView2.
      PAGView pagView2 = ViewBindings.findChildViewById(rootView, id);
      if (pagView2 == null) {
        break missingId;
      }

      // NavActionIds.text also serves PagBannerBinding, and toggleButton serves LoginBinding.
      // Sharing ids across layouts does no harm here because each search stays under the root
      // passed in.
      id = NavActionIds.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = NavActionIds.appVersion;
      Button appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = NavActionIds.authenticationLevel;
      Button authenticationLevel = ViewBindings.findChildViewById(rootView, id);
      if (authenticationLevel == null) {
        break missingId;
      }

      id = NavActionIds.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = NavActionIds.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = NavActionIds.shadowCardView;
      ShadowCardView shadowCardView = ViewBindings.findChildViewById(rootView, id);
      if (shadowCardView == null) {
        break missingId;
      }

      id = NavActionIds.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = NavActionIds.viewInvestmentWebView;
      TextView viewInvestmentWebView = ViewBindings.findChildViewById(rootView, id);
      if (viewInvestmentWebView == null) {
        break missingId;
      }

      // The cast comes only after nine lookups succeed, so a root that is not a MotionLayout but
      // holds those ids throws ClassCastException here, not the missing-id message.
      MotionLayout container = (MotionLayout) rootView;

      // The local is named etPhone but id is NavActionIds.editText, so a miss here is reported as
      // editText.
      id = NavActionIds.editText;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = NavActionIds.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = NavActionIds.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = NavActionIds.lightsaberAnim2;
      PAGView lightsaberAnim2 = ViewBindings.findChildViewById(rootView, id);
      if (lightsaberAnim2 == null) {
        break missingId;
      }

      id = NavActionIds.lightsaberAnim3;
      PAGView lightsaberAnim3 = ViewBindings.findChildViewById(rootView, id);
      if (lightsaberAnim3 == null) {
        break missingId;
      }

      id = NavActionIds.welcomeBackPleaseScanTheCodeToLogIn;
      TextView welcomeBackPleaseScanTheCodeToLogIn = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBackPleaseScanTheCodeToLogIn == null) {
        break missingId;
      }

      id = NavActionIds.toggleButton;
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = NavActionIds.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      // container is passed as both the root and the container argument, and innerLayout aliases
      // it as well, so all three names reach one view.
      return new RegisterBinding(container, pagView2, text, appVersion, authenticationLevel,
          imageView10, imageView11, shadowCardView, register, viewInvestmentWebView, container,
          etPhone, guideline2, view5, lightsaberAnim2, lightsaberAnim3,
          welcomeBackPleaseScanTheCodeToLogIn, toggleButton, textView17);
    }
    // Reached only through a break. id then holds the first id that was not found, and
    // getResourceName gives its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means neither inflate nor bind ever returns a partial binding for this layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
