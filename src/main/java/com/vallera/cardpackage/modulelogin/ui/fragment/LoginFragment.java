/*
 * Runs a multi-step sign-in screen whose visible controls are picked by MotionLayout states named
 * scene_a to scene_j, and it moves between those states according to user input, keyboard
 * visibility and results from LoginViewModel. A click handler or text watcher calls the view
 * model. The view model publishes a result through LiveData. An observer registered in
 * initListeners then picks a transition, a toast, a navigation action or an activity switch. The
 * fragment keeps shared state in `binding`, the checkbox flags, `payToken`, `thirdPartyType`,
 * `emailCheckPlayed` and `layoutListener`. Every method reads `binding`, so nothing here may run
 * before onCreateView inflates it.
 */
package com.vallera.cardpackage.modulelogin.ui.fragment;

import app.login.popup.LoginPopupView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding2.LoginBinding;

import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.model.response.LoginRes;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulebaselib.utils.DisplayHelper;
import com.vallera.cardpackage.modulebaselib.utils.DropDownUtil;
import com.vallera.cardpackage.modulebaselib.utils.GlobalData;
import com.vallera.cardpackage.modulebaselib.utils.ColorUtils;
import com.vallera.cardpackage.modulebaselib.utils.ScreenAdapter;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.ToastUtils;
import com.vallera.cardpackage.modulelogin.R;
import com.vallera.cardpackage.modulelogin.model.LoginUserState;
import com.vallera.cardpackage.modulelogin.model.response.MBLoginUrlRes;
import com.vallera.cardpackage.modulelogin.model.response.VerifyUNameRes;
import com.vallera.cardpackage.modulelogin.ui.widget.PAGCheckBox;
import com.vallera.cardpackage.modulelogin.viewmodel.LoginViewModel;

import logging.Logger;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.libpag.PAGFile;

import listener.OnMultiClickListener;

/**
 * Builds on BaseMvvmFragment typed with LoginViewModel. The inherited `viewModel` and
 * `navController` fields are used throughout, and `navController` is looked up in onViewCreated if
 * the base class has not set it.
 */
public class LoginFragment extends BaseMvvmFragment<LoginViewModel> {
    private static String logTag = "LoginFragment";
    /**
     * Assigned only in onCreateView. Every handler, watcher and lifecycle method dereferences it
     * without a check.
     */
    LoginBinding binding;
    /**
     * These two flags copy the checkbox states through the check listeners and are re-read in
     * onResume. updateContinueButton reads the checkboxes directly, not these flags.
     */
    private boolean userAgreementChecked = false;
    private boolean privacyChecked = false;

    /**
     * Set in onResume from the EXTRA_PARAM_TOKEN intent extra. On a successful password login,
     * whether it is empty decides between the main screen and the order screen.
     */
    String payToken;
    private TextWatcher emailTextWatcher;
    private TextWatcher passwordTextWatcher;

    /**
     * Created in initViews. onLoginPwdResult calls isShowing on it, so it must exist before any
     * password-login result is delivered.
     */
    private LoginPopupView dismissPopup;

    /**
     * Non-null exactly while registered on the content layout's ViewTreeObserver. Both add and
     * remove use that as their guard.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Idempotent, so initData, onResume and the popup-dismiss callback can all call it without
     * registering the listener twice.
     */
    private void addLayoutListener() {
        if (layoutListener == null) {
            layoutListener = this::onLayoutChanged;
            binding.contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }
    /**
     * Delegates to onPreInit, which loads the animation assets into the view model's map.
     */
    private void preloadPictures() {
        onPreInit();
    }

    /**
     * Runs on every global layout pass of the content layout, including the resize caused by the
     * soft keyboard appearing or leaving.
     */
    private void onLayoutChanged() {
        updateKeyboardVisibility();
    }


    /**
     * The PAGCheckBox argument is ignored. Only the new state is stored before the primary button
     * is re-evaluated.
     */
    private void onUserAgreementChecked(PAGCheckBox buttonView, boolean isChecked) {

        userAgreementChecked = isChecked;
        updateContinueButton();
    }

    private void onPrivacyChecked(PAGCheckBox buttonView, boolean isChecked) {

        privacyChecked = isChecked;
        updateContinueButton();
    }

    /**
     * When checked, the password field switches to a visible-password input type, and when
     * unchecked it switches back to masked text.
     */
    private void onPasswordVisibilityChanged(CompoundButton buttonView, boolean isChecked) {
        binding.passwordInput.setInputType(isChecked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        // Changing the input type resets the cursor, so it is put back at the end of the text and
        // typing continues after the last character.
        binding.passwordInput.setSelection(binding.passwordInput.getText().length());
    }



    /**
     * Routes the account-lookup result by its two flags. For example, register=1 and password=1
     * goes to scene_d for password entry with the account field locked. register=1 and password=0
     * sends an email verification with purpose "login". Any other pair, such as register=0, clears
     * both consent boxes, locks the account field and goes to scene_b. A null value is how the
     * fragment clears a consumed result, so it returns silently.
     */
    private void onVerifyUNameResult(VerifyUNameRes res) {
        Logger.debug(logTag, " initViewModel getVerifyUNameRes -----" + " " + res);
        if (res == null) {
            return;
        }
        if (res.isSuccess()) {
            int register = res.data.register;
            int password = res.data.password;
            if (register == 1 && password == 1) {
                binding.contentLayout.transitionToState(R.id.motionId_login_layout_scene_d);
                binding.accountInput.setEnabled(false);
            } else if (register == 1 && password == 0) {
                viewModel.sendEmailVerify(binding.accountInput.getText().toString().trim(), "login");

            } else {
                // Unchecking fires onUserAgreementChecked and onPrivacyChecked, which disables the
                // primary button until the user accepts again.
                binding.agreeCheckBox.setChecked(false);
                binding.privacyCheckBox.setChecked(false);
                binding.accountInput.setEnabled(false);
                binding.contentLayout.transitionToState(R.id.motionId_login_layout_scene_b);

            }
        } else {
            // When the server message is empty, the generic network-error string is shown instead.
            ToastUtils.getInstance().show(getActivity(), StringUtils.isEmpty(res.msg) ? getString(R.string.credit_options_network_error) : res.msg);
        }
    }

    /**
     * Only page state 2 causes navigation, carrying the typed address under "key_mail". The other
     * values are set by the transition listener and ignored here.
     */
    private void onPageStateChanged(Integer pageState) {
        if (pageState == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("key_mail", binding.accountInput.getText().toString());
            navController.navigate(R.id.action_login_to_email_verify, bundle);
        }
    }

    /**
     * Records whether the email-check animation has already been played for the current
     * valid-address state. It is cleared when the state stops being valid and is seeded in
     * initListeners.
     */
    private final AtomicBoolean emailCheckPlayed = new AtomicBoolean(false);

    /**
     * When the user state is neither needRegister nor isRegistered, the secondary button is
     * disabled and the animation is hidden and reset. Otherwise the button is enabled and the
     * animation is shown.
     */
    private void updateEmailCheckState(LoginUserState loginUserState) {
        if (!(loginUserState.needRegister() || loginUserState.isRegistered())) {
            binding.secondaryButton.setEnabled(false);
            emailCheckPlayed.set(false);
            binding.animationView.setVisibility(View.INVISIBLE);
            binding.animationView.stop();
        } else {
            // Scene_f is the keyboard-up layout used for an unrecognised address. Once the address
            // becomes valid, the layout moves to its counterpart, scene_e.
            if (binding.contentLayout.getCurrentState() == R.id.motionId_login_layout_scene_f) {
                binding.contentLayout.transitionToState(R.id.motionId_login_layout_scene_e);
            }
            binding.animationView.setVisibility(View.VISIBLE);
            binding.secondaryButton.setEnabled(true);
            binding.animationView.setRepeatCount(1);
            // compareAndSet succeeds only on the first valid state after a reset. That call plays
            // from frame 0, and later valid states while the flag is still true jump to progress 1
            // so the finished frame shows without replaying.
            if (!emailCheckPlayed.compareAndSet(false, true)) {
                binding.animationView.setProgress(1);
            } else {
                binding.animationView.setProgress(0);
                binding.animationView.play();
                Log.d(logTag, "pag email check play!");
            }
        }
    }

    /**
     * Runs after an email verification code is sent. It collects the address, verify token and fb
     * token for the verification screen.
     */
    private void onEmailRegisterResult(LoginRes res) {
        if (res == null) {
            return;
        }
        if (res.isSuccess()) {
            Bundle bundle = new Bundle();
            bundle.putString("key_mail", binding.accountInput.getText().toString());
            bundle.putString("KEY_VERIFY_TOKEN", res.data.verify_token);
            bundle.putString("KEY_ACCESS_TOKEN", viewModel.getFbToken());
            boolean needPassword;
            // An empty fb token means the plain email lookup produced this flow, so its result is
            // read. Otherwise the fb lookup result is read.
            VerifyUNameRes verifyUNameRes = StringUtils.isEmpty(viewModel.getFbToken())
                    ? viewModel.getVerifyUNameRes().getValue() : viewModel.getFbVerifyUNameRes().getValue();
            int register = verifyUNameRes.data.register;
            int password = verifyUNameRes.data.password;
            // An existing account without a password is sent with verify type 4 and no password
            // step. Every other case asks the view model whether a password is needed.
            if (register == 1 && password == 0) {
                bundle.putInt("KEY_EMAIL_VERIFY_TYPE", 4);
                needPassword = false;
            } else {
                needPassword = viewModel.isNeedPassword();
            }
            bundle.putBoolean("KEY_NEED_PASSWORD", needPassword);
            navController.navigate(R.id.action_login_to_email_verify, bundle);
            // The three results are cleared after navigating. A re-attached observer would
            // otherwise receive the old value and repeat the flow, while the null makes each
            // handler return early.
            viewModel.getVerifyUNameRes().setValue(null);
            viewModel.getEmailRegisterRes().setValue(null);
            viewModel.getFbVerifyEmailUNameRes().setValue(null);
        } else {
            ToastUtils.getInstance().show(getActivity(), StringUtils.isEmpty(res.msg) ? getString(R.string.credit_options_network_error) : res.msg);
        }
    }

    /**
     * Handles a password-login result in one of three ways: success leaves the login activity, the
     * update-needed error code goes to password reset, and any other failure shows inline.
     */
    private void onLoginPwdResult(LoginRes res) {
        if (res == null) {
            return;
        }
        if (res.isSuccess()) {
            if (dismissPopup.isShowing()) {
                dismissPopup.dismiss();
            }
            // Without a pay token, the app goes to the main activity with FLAG_ACTIVITY_CLEAR_TOP.
            // With one, it opens the order view using the token stored on GlobalData's order info.
            if (StringUtils.isEmpty(payToken)) {
                RouterManger.getInstance().build("/main/CTIMainActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
            } else {
                RouterManger.getInstance().build("/pay/ORDER_VIEW_ACTIVITY").withString("EXTRA_ORDER_VIEW_TOKEN", GlobalData.getInstance().orderInfo.payParamToken).navigation();
            }
            // Finishing the host activity keeps Back from returning to the login screen after
            // success.
            getActivity().finish();

        } else if ("CARDIN_ACCOUNT_USERBUY_NEED_UPDATE_ERROR".equals(res.err_code)) {
            if (dismissPopup.isShowing()) {
                dismissPopup.dismiss();
            }

            Bundle bundle = new Bundle();
            // The username passed on depends on login type: 0 uses the trimmed typed account, 1
            // uses the fb token, and any other value uses googleIDToken.
            bundle.putString("EXTRA_USERNAME",
                    viewModel.getLoginType() == 0 ? binding.accountInput.getText().toString().trim() : (
                            viewModel.getLoginType() == 1 ? viewModel.getFbToken() : viewModel.googleIDToken));
            bundle.putString("EXTRA_PASSWORD", binding.passwordInput.getText().toString().trim());
            bundle.putInt("EXTRA_TYPE", viewModel.getLoginType());
            navController.navigate(R.id.action_login_to_reset_password, bundle);
            // Clearing the result stops a later re-observation from navigating to reset again.
            viewModel.getLoginPwdRes().setValue(null);
        } else {
            // Other failures put the message in errorText and switch to scene_c. The password
            // watcher returns to scene_d on the next edit.
            binding.errorText.setText(StringUtils.isEmpty(res.msg) ? getString(R.string.credit_options_network_error) : res.msg);
            binding.contentLayout.transitionToState(R.id.motionId_login_layout_scene_c);
        }

    }

    /**
     * Both register and bind_contact must be non-zero for the fb login to continue directly.
     */
    private void onFbVerifyResult(VerifyUNameRes verifyUNameRes) {
        if (verifyUNameRes.isSuccess()) {
            if (verifyUNameRes.data.register != 0 && (verifyUNameRes.data.bind_contact != 0)) {
                viewModel.fbLogin();
            } else {//没注册或者没绑定邮箱，跳转到邮箱页面
                binding.contentLayout.transitionToState(R.id.motionId_login_layout_scene_j);
            }
        } else {
            ToastUtils.getInstance().show(getActivity(), StringUtils.isEmpty(verifyUNameRes.msg) ? getString(R.string.credit_options_network_error) : verifyUNameRes.msg);
        }
    }

    /**
     * Skips null, which is the cleared value set in onEmailRegisterResult.
     */
    private void onFbVerifyEmailResult(VerifyUNameRes verifyUNameRes) {
        if (verifyUNameRes != null) {
            if (verifyUNameRes.isSuccess()) {
                if (verifyUNameRes.data.bind_facebook == 0) {//没绑定
                    viewModel.sendFBEmailVerify(binding.accountInput.getText().toString().trim());
                } else {
                    ToastUtils.getInstance().show(getActivity(), getString(R.string.cardin_verify_email_text_message_error_text));
                }
            } else {
                ToastUtils.getInstance().show(getActivity(), StringUtils.isEmpty(verifyUNameRes.msg) ? getString(R.string.credit_options_network_error) : verifyUNameRes.msg);
            }
        }
    }

    /**
     * A successful lookup chooses between the register path and the login path by `register`
     * alone. A failure shows the server message or the network-error text.
     */
    private void onGoogleVerifyResult(VerifyUNameRes res) {
        if (res.isSuccess()) {
            if (res.data.register == 0) {//采用谷歌授权注册邮箱
                viewModel.checkGoogle();
            } else { //采用谷歌授权登录邮箱
                viewModel.googleLogin();
            }
        } else {
            ToastUtils.getInstance().show(getActivity(), StringUtils.isEmpty(res.msg) ? getString(R.string.credit_options_network_error) : res.msg);
        }
    }

    /**
     * A successful response that lacks data or user_info does nothing. A failure shows the raw
     * server message.
     */
    private void onMidasBuyLoginResult(LoginRes res) {
        if (res == null) {
            return;
        }
        if (res.isSuccess()) {
            if (res.data != null && res.data.user_info != null) {
                // The response is merged into the currently stored user entity, and the result is
                // saved before the main screen opens.
                UserInfoConfig.getInstance().saveUser(res.toUserEntity(UserInfoConfig.getInstance().getUserEntity()));
                RouterManger.getInstance().build("/main/CTIMainActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
                getActivity().finish();
            }
        } else {
            ToastUtils.getInstance().show(getActivity(), res.msg);
        }
    }

    /**
     * Puts the keyboard layout listener back after the popup closes. It does nothing if the
     * listener is still registered.
     */
    private void onPopupDismissed() {
        addLayoutListener();
    }

    /**
     * The primary button is enabled only when both consent boxes are checked and the account text
     * is non-empty. For example, both boxes checked with an empty field leaves it disabled.
     */
    private void updateContinueButton() {

        if (binding.agreeCheckBox.isChecked() && binding.privacyCheckBox.isChecked() && !binding.accountInput.getText().toString().isEmpty()) {
            binding.primaryButton.setEnabled(true);
        } else {
            binding.primaryButton.setEnabled(false);
        }
    }

    /**
     * Each text is built as prefix + title + "." with only the title range clickable. For example,
     * a 10-char prefix and a 14-char title give a span of [10, 24), and the period stays outside
     * it.
     */
    private void setAgreementSpans() {
        String userStringPrefix = getString(R.string.account_options_agree_text_1);
        String userAgreementStr = getString(R.string.account_user_agreement_title);

        LoginViewModel.setClickableStringSpan(binding.userAgreementText, userStringPrefix + userAgreementStr + ".", LoginViewModel.getUserAgreementSpan(viewModel), userStringPrefix.length(), userStringPrefix.length() + userAgreementStr.length());

        String privacyStringPrefix = getString(R.string.account_options_agree_text_2);
        String privacyPolicyStr = getString(R.string.account_privacy_policy_title);

        LoginViewModel.setClickableStringSpan(binding.privacyPolicyText, privacyStringPrefix + privacyPolicyStr + ".", LoginViewModel.getPrivacyPolicySpan(viewModel), privacyStringPrefix.length(), privacyStringPrefix.length() + privacyPolicyStr.length());
    }
    //移除listener，释放资源
    private void removeLayoutListener() {
        if (layoutListener != null) {

            binding.contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            // Reset to null so that a later addLayoutListener call registers again.
            layoutListener = null;
        }
    }
    /**
     * toggleSoftInput flips the current keyboard state rather than forcing it open, so its effect
     * depends on whether the keyboard is already showing.
     */
    public void showSoftKeyboard(Context mContext) {
        //显示软键盘
        InputMethodManager methodManager = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        methodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }


    /**
     * Wires the views once: the transition listener, button handlers, account and password
     * watchers, consent checkboxes, clickable legal text and the third-party buttons.
     */
    @Override
    protected void initData() {
        preloadPictures();

        binding.accountInput.setDropDownBackgroundResource(R.drawable.dropdown_popup_bg);

        // Stays disabled until updateEmailCheckState sees a valid user state.
        binding.secondaryButton.setEnabled(false);

        binding.contentLayout.setTransitionListener(new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionChange(MotionLayout motionLayout, int i, int i1, float v) {
                // i: start state, i1: end state, v: transition progress
                if (i1 == R.id.motionId_login_layout_scene_b || i1 == R.id.motionId_login_layout_scene_d) {
                    // The end state here is always scene_b or scene_d, so endColor is always the
                    // non-scene_a value. The two colours differ only when the transition starts at
                    // scene_a. For example, going from scene_a to scene_b at v=0.5 sets the
                    // background to the blend halfway between them.
                    int startColor = i == R.id.motionId_login_layout_scene_a ? 0xE8ECFB : 0xFFFFFF;
                    int endColor = i1 == R.id.motionId_login_layout_scene_a ? 0xE8ECFB : 0xFFFFFF;
                    if (startColor == endColor) {
                        return;
                    }
                    // The inputBackground's background must be a GradientDrawable, or this cast
                    // fails.
                    int backgroundColor = ColorUtils.blendColor(startColor, endColor, v);
                    ((GradientDrawable) binding.inputBackground.getBackground()).setColor(backgroundColor);
                }

            }

            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int i, int i1) {
                // When heading back to the entry states scene_a or scene_b, the account field is
                // made interactive again after earlier steps disabled it.
                if (i1 == R.id.motionId_login_layout_scene_b || i1 == R.id.motionId_login_layout_scene_a) {
                    binding.accountInput.setClickable(true);
                    binding.accountInput.setFocusable(true);
                    binding.accountInput.setFocusableInTouchMode(true);
                }

            }


            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int i) {
                // Maps completed states to page states: scene_b to 1, scene_d to 3 and scene_a to
                // 0. Other completed states leave the page state unchanged.
                Log.d(logTag, "click continue, currentId:" + i);
                if (i == R.id.motionId_login_layout_scene_b) {
                    viewModel.setPageState(1);
                } else if (i == R.id.motionId_login_layout_scene_d) {
                    viewModel.setPageState(3);
                } else if (i == R.id.motionId_login_layout_scene_a) {
                    viewModel.setPageState(0);
                }
            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
            }
        });

        // Sends the trimmed address for lookup. The answer arrives in onVerifyUNameResult.
        binding.secondaryButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //判断邮箱接口
                viewModel.verifyUserName(binding.accountInput.getText().toString().trim());
            }
        });

        // The fb login is initialised here, before the firstIcon handler can start it with this
        // fragment as the caller.
        viewModel.fbLoginInit();
        binding.firstIcon.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                viewModel.fbLogin(LoginFragment.this);
            }
        });
        binding.thirdButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The trimmed account and password go to pwLogin. The answer arrives in
                // onLoginPwdResult.
                viewModel.pwLogin(binding.accountInput.getText().toString().trim(), binding.passwordInput.getText().toString().trim());
            }
        });

        binding.editEmailButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                // Returns to address entry, unlocks the field, hides any error and focuses the
                // field so the keyboard can be raised.
                binding.contentLayout.transitionToState(R.id.motionId_login_layout_scene_a);
                binding.accountInput.setEnabled(true);
                binding.errorText.setVisibility(View.INVISIBLE);
                binding.accountInput.requestFocusFromTouch();
                binding.accountInput.setFocusableInTouchMode(true);
                binding.accountInput.setFocusable(true);
                showSoftKeyboard(getContext());

            }


        });

        // Login type 0 sends a verification email with purpose "register". Type 1 first checks the
        // address through verifyEmailUserName. Any other type does nothing.
        binding.primaryButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (viewModel.getLoginType()==0){
                    viewModel.sendEmailVerify(binding.accountInput.getText().toString().trim(), "register");
                } else if (viewModel.getLoginType() == 1) {//注册邮箱，发送fb帐号邮箱绑定信息
                    viewModel.verifyEmailUserName(binding.accountInput.getText().toString().trim());
                }

            }
        });

        // On each edit, this pushes the text to the view model, re-evaluates the primary button
        // and rebuilds the address suggestions.
        emailTextWatcher = new TextWatcher() {
            // Kept between callbacks so fitDropDown can see whether the latest suggestion list is
            // empty.
            private ArrayAdapter dropDownAdapter = null;

             private void fitDropDown() {
                if (dropDownAdapter != null && dropDownAdapter.getCount() != 0) {
                    // Passes the account field, the value 4 and 38dp converted to pixels. It is
                    // skipped when there are no suggestions.
                    DropDownUtil.fitDropDownHeight(binding.accountInput, 4, new DisplayHelper().dpToPx(38.0F));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                viewModel.loginDataChanged(s.toString(), "");
                updateContinueButton();


                // One slot per candidate domain. The loop below fills every slot because it walks
                // the same array.
                SpannableString[] adapterItems = new SpannableString[viewModel.candidateAddress.length];

                int atPosition = s.toString().indexOf('@');

                // Suggestions are rebuilt only while the text has no '@'. After one is typed, the
                // last adapter stays in place. For example, "ann" with candidates X and Y gives
                // "ann@X" and "ann@Y".
                if (atPosition < 0) {
                    int index = 0;
                    for (String candidate : viewModel.candidateAddress) {
                        /*
                         * Append the domain name to whatever the user has typed then increment the index.
                         */
                        SpannableString item = new SpannableString(s + "@" + candidate);

                        adapterItems[index++] = item;
                        // Bold covers the typed part [0, s.length()), and normal weight covers the
                        // appended "@domain".
                        item.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        item.setSpan(new StyleSpan(Typeface.NORMAL), s.length(), item.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }
                    /*
                     * This remaining code simply creates an adapter from the array that
                     * popup and defines the popup as the adapter for (auto)
                     * completion.
                     */

                    dropDownAdapter = new ArrayAdapter<>(
                            getContext(),
                            R.layout.list_item, // Use the custom list item layout
                            adapterItems);


                    // Set the custom adapter for the AutoCompleteTextView

                    binding.accountInput.setAdapter(dropDownAdapter);
                    // The height is refitted each time the suggestion window opens, since the list
                    // length can change between openings.
                    binding.accountInput.setOnShowWindowListener( () -> fitDropDown());
                }

                Logger.error(logTag, "on change:" + s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

                Logger.error(logTag, "after change:" + s.toString());

            }
        };
        binding.accountInput.addTextChangedListener(emailTextWatcher);
        // The boxes are reset before their listeners are attached, so this does not trigger
        // updateContinueButton.
        binding.agreeCheckBox.setChecked(false);
        binding.privacyCheckBox.setChecked(false);
        binding.agreeCheckBox.setOnCheckedChangeListener(this::onUserAgreementChecked);

        binding.privacyCheckBox.setOnCheckedChangeListener(this::onPrivacyChecked);
        binding.toggleButton.setOnCheckedChangeListener(this::onPasswordVisibilityChanged);
        // Tapping the title returns to address entry.
        binding.titleText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                binding.contentLayout.transitionToState(R.id.motionId_login_layout_scene_a);
            }
        });

        // Opens email verification as verify type 3 with the reset-send and need-password flags
        // set, carrying the typed address.
        binding.cardLayoutFour.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("key_mail", binding.accountInput.getText().toString());
                bundle.putInt("KEY_EMAIL_VERIFY_TYPE", 3);
                bundle.putBoolean("KEY_PASSCODE_RESET_SEND_EMAIL", true);
                bundle.putBoolean("KEY_NEED_PASSWORD", true);
                navController.navigate(R.id.action_login_to_email_verify, bundle);

            }
        });

        binding.sixthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        String userStringPrefix = getString(R.string.account_options_agree_text_1);
        String userAgreementStr = getString(R.string.account_user_agreement_title);

        LoginViewModel.setClickableStringSpan(binding.userAgreementText, userStringPrefix + userAgreementStr + ".", LoginViewModel.getUserAgreementSpan(viewModel), userStringPrefix.length(), userStringPrefix.length() + userAgreementStr.length());

        String privacyStringPrefix = getString(R.string.account_options_agree_text_2);
        String privacyPolicyStr = getString(R.string.account_privacy_policy_title);

        LoginViewModel.setClickableStringSpan(binding.privacyPolicyText, privacyStringPrefix + privacyPolicyStr + ".", LoginViewModel.getPrivacyPolicySpan(viewModel), privacyStringPrefix.length(), privacyStringPrefix.length() + privacyPolicyStr.length());

        // Builds agree + agreement title + and + policy title + "." with both titles clickable.
        // For example, lengths of 8, 14, 5 and 14 give spans of [8, 22) and [27, 41).
        String agreePromptMessageStr = getString(R.string.prompt_message_cardin_agree_text_1);
        String andPromptMessageStr = getString(R.string.prompt_message_cardin_and_text);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(agreePromptMessageStr + userAgreementStr + andPromptMessageStr + privacyPolicyStr + ".");
        spannableStringBuilder.setSpan(LoginViewModel.getUserAgreementSpan(viewModel), agreePromptMessageStr.length(), agreePromptMessageStr.length() + userAgreementStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(LoginViewModel.getPrivacyPolicySpan(viewModel), agreePromptMessageStr.length() + userAgreementStr.length() + andPromptMessageStr.length(), agreePromptMessageStr.length() + userAgreementStr.length() + andPromptMessageStr.length() + privacyPolicyStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.promptText.setText(spannableStringBuilder);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        binding.promptText.setMovementMethod(LinkMovementMethod.getInstance());
        addLayoutListener();

        // Any edit to the password while the error layout scene_c is shown returns to scene_d.
        passwordTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.contentLayout.getCurrentState() == R.id.motionId_login_layout_scene_c) {
                    binding.contentLayout.transitionToState(R.id.motionId_login_layout_scene_d);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        binding.passwordInput.addTextChangedListener(passwordTextWatcher);

        // The Google sign-in is started with the host activity.
        binding.thirdPartyLayout.googleButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                viewModel.googleSign(getActivity());
            }
        });


        // Each third-party button stores its type and requests a login URL. openLoginUrl appends
        // that type once the URL arrives.
        binding.thirdPartyLayout.discordButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                loginWithThirdParty("discord");
            }
        });

        binding.thirdPartyLayout.facebookButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                loginWithThirdParty("facebook");
            }
        });

        binding.thirdPartyLayout.passkeyButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                loginWithThirdParty("passkey");
            }
        });

        binding.thirdPartyLayout.lipassButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                loginWithThirdParty("lipass");
            }
        });

        binding.thirdPartyLayout.pubgmButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                loginWithThirdParty("pubgm");
            }
        });

        binding.thirdPartyLayout.aoemButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                loginWithThirdParty("aoem");
            }
        });

        binding.thirdPartyLayout.discordButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                loginWithThirdParty("discord");
            }
        });

        binding.thirdPartyLayout.dragonheirButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                loginWithThirdParty("dragonheirSG");
            }
        });
    }

    /**
     * Asset paths that onPreInit loads into the view model's PAG map.
     */
    private final String[] pagFileNames = {
            "pag/email_address_valid.pag",
            "pag/email_success.pag",
            "pag/checkbox_checked.pag",
    };

    /**
     * Each observer is attached only when its LiveData has no observers at all, so repeated calls
     * do not stack handlers. Each observer uses this fragment as its lifecycle owner.
     */
    @Override
    protected void initListeners() {
        Logger.debug(logTag, " initViewModel ----- ");
        if (!viewModel.getVerifyUNameRes().hasObservers()) {
            viewModel.getVerifyUNameRes().observe(this, res -> {
                onVerifyUNameResult(res);
            });
        }
        if (!viewModel.getPageState().hasObservers()) {
            viewModel.getPageState().observe(this, pageState -> {
                onPageStateChanged(pageState);
            });
        }
        // The flag is seeded from the current value before observing. When the observer receives
        // that existing value, compareAndSet fails and the animation jumps to its end instead of
        // replaying.
        LoginUserState value = viewModel.getLoginUserState().getValue();
        if (value != null) {
            emailCheckPlayed.set(value.needRegister() || value.isRegistered());
        }
        if (!viewModel.getLoginUserState().hasObservers()) {

            viewModel.getLoginUserState().observe(this, loginUserState -> {
                updateEmailCheckState(loginUserState);
            });
        }
        if (!viewModel.getEmailRegisterRes().hasObservers()) {
            viewModel.getEmailRegisterRes().observe(this, res -> {
                onEmailRegisterResult(res);
            });
        }
        if (!viewModel.getLoginPwdRes().hasObservers()) {
            viewModel.getLoginPwdRes().observe(this, res -> {
                onLoginPwdResult(res);
            });
        }
        if (!viewModel.getFbVerifyUNameRes().hasObservers()) {
            viewModel.getFbVerifyUNameRes().observe(this, res -> {
                onFbVerifyResult(res);
            });
        }
        if (!viewModel.getFbVerifyEmailUNameRes().hasObservers()) {
            viewModel.getFbVerifyEmailUNameRes().observe(this, fbVerifyEmailUNameRes -> {
                onFbVerifyEmailResult(fbVerifyEmailUNameRes);
            });
        }
        if (!viewModel.getGoogleVerifyUNameRes().hasObservers()) {
            viewModel.getGoogleVerifyUNameRes().observe(this, res -> {
                onGoogleVerifyResult(res);
            });
        }
        if (!viewModel.getMidasBuyLoginRes().hasObservers()) {
            viewModel.getMidasBuyLoginRes().observe(this, res -> {
                onMidasBuyLoginResult(res);
            });

        }

        if (!viewModel.getLoginUrlRes().hasObservers()) {
            viewModel.getLoginUrlRes().observe(this, res -> {
                openLoginUrl(res);
            });
        }
        // Loaded after all observers are attached, so no result it triggers is missed.
        viewModel.loadConfig();
    }

    /**
     * Returns when the response or its login data is null.
     */
    private void openLoginUrl(MBLoginUrlRes res) {
        if (res == null || res.loginData == null) {
            return;
        }
        // The URL is given "&thirdParty=" plus the stored type and opened with ACTION_VIEW in an
        // external app. Any exception, such as no app to handle it, is only printed.
        try {
            // 使用Uri.parse方法将字符串转换为Uri对象
            Uri uri = Uri.parse(res.loginData.getLoginUrl() + "&thirdParty=" + thirdPartyType);
            // 创建一个调用系统外部浏览器的意图
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // 启动意图并跳转到网页
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String thirdPartyType;
    public void loginWithThirdParty(String type) {
        // The type must be stored before requesting the URL because openLoginUrl reads it when the
        // response arrives.
        thirdPartyType = type;
        viewModel.loadMbLoginUrl();
    }

    /**
     * Loads each listed PAG asset that is not yet in the view model's map. Loads that return null
     * are not stored, so they are attempted again on the next call.
     */
    @Override
    protected void onPreInit() {
        Log.e(logTag, "loadPictures");
        HashMap<String, PAGFile> fileHashMap = viewModel.getPagFileMap().getValue();
        for (String pagFILE : pagFileNames) {
            if (!fileHashMap.containsKey(pagFILE)) {
                PAGFile pagFile = PAGFile.Load(getActivity().getAssets(), pagFILE);
                if (pagFile != null) {
                    viewModel.addPAGFile(pagFILE, pagFile);
                }
            }
        }
    }

    /**
     * The keyboard counts as shown when the visible frame is under 75% of the root height. For
     * example, with a root height of 2000 and a visible height of 1200, 1200 < 1500 counts as
     * shown.
     */
    public void updateKeyboardVisibility() {
        Rect r = new Rect();
        binding.contentLayout.getWindowVisibleDisplayFrame(r);
        int screenHeight = binding.contentLayout.getRootView().getHeight();
        // The keyboard counts as shown when the visible frame is less than 75% of the root height
        boolean isKeyboardShown = r.bottom - r.top < (screenHeight * 0.75);
        int currentState = binding.contentLayout.getCurrentState();
        if (isKeyboardShown) {
            // With the keyboard up, only the resting states scene_a, g, h and i move on, going to
            // scene_e for a valid user state or scene_f otherwise.
            if (currentState != R.id.motionId_login_layout_scene_a
                    && currentState != R.id.motionId_login_layout_scene_g
                    && currentState != R.id.motionId_login_layout_scene_i
                    && currentState != R.id.motionId_login_layout_scene_h
            ) {
                return;
            }
            if (viewModel.getLoginUserState().getValue() != null && (viewModel.getLoginUserState().getValue().needRegister() || viewModel.getLoginUserState().getValue().isRegistered())) {
                binding.contentLayout.transitionToState(R.id.motionId_login_layout_scene_e);
            } else {
                binding.contentLayout.transitionToState(R.id.motionId_login_layout_scene_f);
            }
        } else {
            // With the keyboard down, only scene_e and scene_f move on. An empty field goes to
            // scene_g, a valid state to scene_i, and anything else to scene_h.
            if (currentState != R.id.motionId_login_layout_scene_e
                    && currentState != R.id.motionId_login_layout_scene_f) {
                return;
            }
            if (binding.accountInput.getText().toString().isEmpty()) {
                binding.contentLayout.transitionToState(R.id.motionId_login_layout_scene_g);
            } else {
                if (viewModel.getLoginUserState().getValue() != null && (viewModel.getLoginUserState().getValue().needRegister() || viewModel.getLoginUserState().getValue().isRegistered())) {
                    binding.contentLayout.transitionToState(R.id.motionId_login_layout_scene_i);
                } else {
                    binding.contentLayout.transitionToState(R.id.motionId_login_layout_scene_h);
                }
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Created with the root view, this fragment and the view model. Dismissing it re-registers
        // the layout listener.
        dismissPopup = new LoginPopupView(binding.getRoot(), this, viewModel);
        dismissPopup.setDismissListener(this::onPopupDismissed);

    }



    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = LoginBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Detaches the view listeners, the watchers and the layout listener. It also removes this
     * fragment's observers from the listed LiveData so initListeners' hasObservers checks can
     * attach fresh ones next time.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.agreeCheckBox.setOnCheckedChangeListener(null);
        binding.privacyCheckBox.setOnCheckedChangeListener(null);
        binding.contentLayout.setTransitionListener(null);
        binding.primaryButton.setOnClickListener(null);
        binding.titleText.setOnClickListener(null);


//移除viewModel的数据检测
        if (viewModel.getVerifyUNameRes() != null) {
            viewModel.getVerifyUNameRes().removeObservers(this);
        }
        if (viewModel.getLoginPwdRes() != null) {
            viewModel.getLoginPwdRes().removeObservers(this);
        }
        if (viewModel.getVerifyUNameRes() != null) {
            viewModel.getVerifyUNameRes().removeObservers(this);
        }
        if (viewModel.getFbVerifyEmailUNameRes() != null) {
            viewModel.getFbVerifyEmailUNameRes().removeObservers(this);
        }
        if (viewModel.getFbVerifyUNameRes() != null) {
            viewModel.getFbVerifyUNameRes().removeObservers(this);
        }
        if (viewModel.getEmailRegisterRes() != null) {
            viewModel.getEmailRegisterRes().removeObservers(this);
        }
        if (viewModel.getLoginUserState() != null) {
            viewModel.getLoginUserState().removeObservers(this);
        }
        if (viewModel.getPageState() != null) {
            viewModel.getPageState().removeObservers(this);
        }
        removeLayoutListener();
        binding.passwordInput.removeTextChangedListener(passwordTextWatcher);
        binding.accountInput.removeTextChangedListener(emailTextWatcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            ScreenAdapter.adaptScreen(getActivity().getApplication(), getActivity());
        }
        // The flags are re-read from the checkboxes, which may have been restored without the
        // listeners running.
        privacyChecked = binding.privacyCheckBox.isChecked();
        userAgreementChecked = binding.agreeCheckBox.isChecked();
        addLayoutListener();

        // Reads launch extras from the host activity's intent. The method stops here when there
        // are none.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle == null) {
            return;
        }

        if (!StringUtils.isEmpty(bundle.getString("EXTRA_PARAM_TOKEN"))) {
            //接收到 原订单的 ptk
            payToken = bundle.getString("EXTRA_PARAM_TOKEN");
            Logger.debug(logTag, "onResume payToken : " + payToken);
        }

        if (!StringUtils.isEmpty(bundle.getString("EXTRA_LOGIN_TYPE"))) {

            viewModel.onResult(bundle);
            // The extra is overwritten in the activity intent so later resumes do not pass the
            // same result to onResult again.
            getActivity().getIntent().putExtra("EXTRA_LOGIN_TYPE", "");
        }

        if (!StringUtils.isEmpty(bundle.getString("EXTRA_ACTIVATE_CODE"))) {
            String activateCode = bundle.getString("EXTRA_ACTIVATE_CODE");
            // The activation code is overwritten in the intent before use so the midasBuyLogin
            // call is not repeated on the next resume.
            getActivity().getIntent().putExtra("EXTRA_ACTIVATE_CODE", "");
            bundle.clear();
            Logger.debug(logTag, "activate code : " + activateCode);
            if (!StringUtils.isEmpty(activateCode)) {
                viewModel.midasBuyLogin(activateCode);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with addLayoutListener in onResume, so keyboard tracking runs only while the
        // screen is visible.
        removeLayoutListener();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.contentLayout.setBackground(getBGDrawable());
        // The controller is looked up only when the base class has not already set it.
        if (navController == null) {
            navController = NavHostFragment.findNavController(LoginFragment.this);
        }
        // Page state starts at 0 to match scene_a, and the consent texts are rebuilt for this
        // view.
        viewModel.setPageState(0);
        setAgreementSpans();
    }


}
