/*
 * Gives typed, non-null handles to the views of the login layout, so they can be reached without
 * searching the view tree again. inflate builds the layout from LayoutIds.login and hands its root
 * to bind. bind looks up each child by id in a fixed order and calls the private constructor only
 * when every lookup has succeeded. The root MotionLayout is stored three times (rootView,
 * container, contentLayout), and six more fields are second names for a view already held, so both
 * names reach one object. A binding is either complete or never created: the first missing id ends
 * bind with a NullPointerException naming that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallera.cardpackage.modulelogin.ui.widget.AutoCompleteTextViewEx;
import com.vallera.cardpackage.modulelogin.ui.widget.PAGCheckBox;

import org.libpag.PAGView;

import res.LayoutIds;
import res.NavActionIds;

/**
 * Every field is final and is set only in the private constructor, which only bind calls, so each
 * instance reflects one successful bind of one view tree.
 */
public final class LoginBinding implements ViewBinding {
  /**
   * The view bind received, cast to MotionLayout; getRoot returns it, and container and
   * contentLayout point at this same object.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final Button accept;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final Button addAccount;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView layout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button back;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final Button calcelBiometricAuth;

  @NonNull
  public final PAGCheckBox checkBox1;

  @NonNull
  public final PAGCheckBox checkBox2;

  /**
   * Not found by id: bind casts the root itself into this field, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final MotionLayout container;

  @NonNull
  public final AutoCompleteTextViewEx etPhone;

  /**
   * bind finds this under NavActionIds.editText, not under an id named after the field.
   * RegisterBinding looks up its etPhone under that same id, which works because each search stays
   * inside its own root.
   */
  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView liveId;

  @NonNull
  public final TextView loginOrRegisterByPhone;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Holds the ContainerListBinding made from the view found under NavActionIds.containerList, not
   * that view itself.
   */
  @NonNull
  public final ContainerListBinding containerList;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  // The views LoginFragment reads under its own names: the first seven are views above, the others
  // have their own ids.
  @NonNull
  public final AutoCompleteTextViewEx accountInput;

  /**
   * Same EditText object as etPwd, because the constructor copies the reference, so text set
   * through either name shows in both.
   */
  @NonNull
  public final EditText passwordInput;

  /**
   * Same PAGCheckBox object as checkBox1.
   */
  @NonNull
  public final PAGCheckBox agreeCheckBox;

  /**
   * Same PAGCheckBox object as checkBox2.
   */
  @NonNull
  public final PAGCheckBox privacyCheckBox;

  /**
   * Same MotionLayout as container and rootView, so this is the root of the layout, not a nested
   * child.
   */
  @NonNull
  public final MotionLayout contentLayout;

  /**
   * Same PAGView object as pagView.
   */
  @NonNull
  public final PAGView animationView;

  /**
   * Same ContainerListBinding object as containerList; the included view is not bound a second
   * time.
   */
  @NonNull
  public final ContainerListBinding thirdPartyLayout;

  /**
   * Unlike the aliases above, this field and the ones after it each need their own successful
   * lookup, so a layout must hold every one of these ids for bind to succeed.
   */
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final Button sixthButton;

  /**
   * Typed as TextView, so bind accepts any TextView subclass under this id, a Button included.
   */
  @NonNull
  public final TextView editEmailButton;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView cardLayoutFour;

  @NonNull
  public final TextView userAgreementText;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final TextView promptText;

  /**
   * Typed as plain View, so this lookup can fail only when the id is absent, never through a cast.
   */
  @NonNull
  public final View inputBackground;

  /**
   * Takes the root first and then the views in bind's lookup order. The alias fields get no
   * parameters of their own and are filled from the matching ones. The argument list must stay in
   * step with the call in bind: many neighbouring parameters share a type, so a swap would still
   * compile and silently store the wrong view.
   */
  private LoginBinding(@NonNull MotionLayout rootView, @NonNull Button accept,
      @NonNull TextView accountNumber, @NonNull Button addAccount, @NonNull ImageView avatar,
      @NonNull TextView layout, @NonNull ImageView imageView, @NonNull Button back,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull Button calcelBiometricAuth, @NonNull PAGCheckBox checkBox1,
      @NonNull PAGCheckBox checkBox2, @NonNull MotionLayout container,
      @NonNull AutoCompleteTextViewEx etPhone, @NonNull EditText etPwd, @NonNull TextView label,
      @NonNull TextView liveId, @NonNull TextView loginOrRegisterByPhone,
      @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4,
      @NonNull Guideline guideline, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull View view, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull ContainerListBinding containerList, @NonNull TextView textView3,
      @NonNull PAGView pagView, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull ToggleButton toggleButton, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull ImageView imageView9, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull Button thirdButton, @NonNull Button sixthButton,
      @NonNull TextView editEmailButton, @NonNull ImageView firstIcon, @NonNull TextView errorText,
      @NonNull TextView titleText, @NonNull TextView cardLayoutFour,
      @NonNull TextView userAgreementText, @NonNull TextView privacyPolicyText,
      @NonNull TextView promptText, @NonNull View inputBackground) {
    this.rootView = rootView;
    this.accept = accept;
    this.accountNumber = accountNumber;
    this.addAccount = addAccount;
    this.avatar = avatar;
    this.layout = layout;
    this.imageView = imageView;
    this.back = back;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.calcelBiometricAuth = calcelBiometricAuth;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.container = container;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.label = label;
    this.liveId = liveId;
    this.loginOrRegisterByPhone = loginOrRegisterByPhone;
    this.textView = textView;
    this.textView2 = textView2;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.guideline = guideline;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.containerList = containerList;
    this.textView3 = textView3;
    this.pagView = pagView;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.toggleButton = toggleButton;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.imageView9 = imageView9;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    // Each of these copies a reference already stored above, so both fields name one view and an
    // identity check between them holds, for example accountInput == etPhone.
    this.accountInput = etPhone;
    this.passwordInput = etPwd;
    this.agreeCheckBox = checkBox1;
    this.privacyCheckBox = checkBox2;
    this.contentLayout = container;
    this.animationView = pagView;
    this.thirdPartyLayout = containerList;
    // These parameters come after textView16 in the list and are stored only under these names.
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.thirdButton = thirdButton;
    this.sixthButton = sixthButton;
    this.editEmailButton = editEmailButton;
    this.firstIcon = firstIcon;
    this.errorText = errorText;
    this.titleText = titleText;
    this.cardLayoutFour = cardLayoutFour;
    this.userAgreementText = userAgreementText;
    this.privacyPolicyText = privacyPolicyText;
    this.promptText = promptText;
    this.inputBackground = inputBackground;
  }

  /**
   * Returns the MotionLayout bind was given, the same object also held in container and
   * contentLayout.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since parent.addView is
   * then called on it; with false, parent may be null.
   */
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit
    // parent while still returning the inflated root. With true, the inflater would return parent
    // instead, and bind's MotionLayout cast would be applied to parent.
    View root = inflater.inflate(LayoutIds.login, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws, the new view has already been added
      // to parent.
      parent.addView(root);
    }
    // All id checks live in bind, so inflate fails with the same NullPointerException when the
    // layout lacks a view.
    return bind(root);
  }

  /**
   * Works on any view, not only one from inflate. rootView must itself be a MotionLayout and must
   * hold every listed id among its descendants. The views found are kept only in locals until the
   * final constructor call.
   */
  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a failed lookup reports that id.
    int id;
    // The labeled block is left by break on the first null lookup. Leaving it skips the return
    // inside and reaches the code that names the missing id, so only a full pass returns a
    // binding.
    missingId: {
      id = NavActionIds.accept;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when no view has the id or when rootView is not a ViewGroup. In that last
      // case bind fails right here, naming accept. The result type is inferred from the variable,
      // so a view of another class under this id throws ClassCastException on this line, not the
      // missing-id message.
      Button accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        // Example: if accept and back are both absent, this break fires first while id still holds
        // NavActionIds.accept. The message names only accept, and back is never looked up.
        break missingId;
      }

      id = NavActionIds.accountNumber;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = NavActionIds.addAccount;
      Button addAccount = ViewBindings.findChildViewById(rootView, id);
      if (addAccount == null) {
        break missingId;
      }

      id = NavActionIds.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = NavActionIds.layout;
      TextView layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = NavActionIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = NavActionIds.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = NavActionIds.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = NavActionIds.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = NavActionIds.calcelBiometricAuth;
      Button calcelBiometricAuth = ViewBindings.findChildViewById(rootView, id);
      if (calcelBiometricAuth == null) {
        break missingId;
      }

      id = NavActionIds.checkBox1;
      PAGCheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = NavActionIds.checkBox2;
      PAGCheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      // The root is taken as container by a cast, not a lookup. A root that is not a MotionLayout
      // therefore throws ClassCastException here, after the earlier lookups succeed, and never
      // reaches the missing-id message.
      MotionLayout container = (MotionLayout) rootView;

      id = NavActionIds.etPhone;
      AutoCompleteTextViewEx etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // id is set to NavActionIds.editText, so if this view is absent the message names editText,
      // not etPwd.
      id = NavActionIds.editText;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = NavActionIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = NavActionIds.liveId;
      TextView liveId = ViewBindings.findChildViewById(rootView, id);
      if (liveId == null) {
        break missingId;
      }

      id = NavActionIds.loginOrRegisterByPhone;
      TextView loginOrRegisterByPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginOrRegisterByPhone == null) {
        break missingId;
      }

      id = NavActionIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = NavActionIds.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = NavActionIds.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = NavActionIds.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = NavActionIds.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = NavActionIds.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = NavActionIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = NavActionIds.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = NavActionIds.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = NavActionIds.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = NavActionIds.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = NavActionIds.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = NavActionIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = NavActionIds.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = NavActionIds.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = NavActionIds.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = NavActionIds.containerList;
      // Kept as a plain View because it is handed to ContainerListBinding.bind below rather than
      // stored directly.
      View containerList = ViewBindings.findChildViewById(rootView, id);
      if (containerList == null) {
        break missingId;
      }
      // Runs only after the null check. Anything it throws is not caught here, so it leaves bind
      // with its own exception instead of this method's message.
      ContainerListBinding containerListBinding = ContainerListBinding.bind(containerList);

      id = NavActionIds.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = NavActionIds.pagView;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = NavActionIds.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = NavActionIds.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = NavActionIds.toggleButton;
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = NavActionIds.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = NavActionIds.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = NavActionIds.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = NavActionIds.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = NavActionIds.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = NavActionIds.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = NavActionIds.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = NavActionIds.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = NavActionIds.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = NavActionIds.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = NavActionIds.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = NavActionIds.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = NavActionIds.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = NavActionIds.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = NavActionIds.thirdButton;
      Button thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = NavActionIds.sixthButton;
      Button sixthButton = ViewBindings.findChildViewById(rootView, id);
      if (sixthButton == null) {
        break missingId;
      }

      id = NavActionIds.editEmailButton;
      TextView editEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (editEmailButton == null) {
        break missingId;
      }

      id = NavActionIds.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = NavActionIds.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = NavActionIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = NavActionIds.cardLayoutFour;
      TextView cardLayoutFour = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutFour == null) {
        break missingId;
      }

      id = NavActionIds.userAgreementText;
      TextView userAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementText == null) {
        break missingId;
      }

      id = NavActionIds.privacyPolicyText;
      TextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = NavActionIds.promptText;
      TextView promptText = ViewBindings.findChildViewById(rootView, id);
      if (promptText == null) {
        break missingId;
      }

      id = NavActionIds.inputBackground;
      View inputBackground = ViewBindings.findChildViewById(rootView, id);
      if (inputBackground == null) {
        break missingId;
      }

      // container fills both the root parameter and the container parameter. The arguments must
      // follow the constructor's parameter order exactly.
      return new LoginBinding(container, accept, accountNumber, addAccount, avatar, layout,
          imageView, back, imageView2, imageView3, calcelBiometricAuth, checkBox1, checkBox2,
          container, etPhone, etPwd, label, liveId, loginOrRegisterByPhone, textView, textView2,
          constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, guideline,
          imageView4, imageView5, imageView6, imageView7, imageView8, view, view2, view3, view4,
          containerListBinding, textView3, pagView, textView4, textView5, toggleButton, textView6,
          textView7, textView8, textView9, textView10, textView11, textView12, textView13,
          imageView9, textView14, textView15, textView16, primaryButton, secondaryButton,
          thirdButton, sixthButton, editEmailButton, firstIcon, errorText, titleText, cardLayoutFour,
          userAgreementText, privacyPolicyText, promptText, inputBackground);
    }
    // Reached only by a break, with id holding the id that failed. getResourceName turns it into
    // the full package:type/entry name, and throws Resources.NotFoundException instead if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is a thrown exception rather than a null result, so callers of bind and inflate
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
