/*
 * Drives an email verification screen: it reads the address, a verify token, a need-password flag,
 * an access token and a numeric verify type from the fragment arguments (or the activity intent),
 * then asks the view model to send or check the verification mail. The verify type picks the
 * action string passed to emailVerify or sendEmailVerify, and types 2 and 6 go through the
 * pay-password requests instead. Results arrive through four LiveData observers registered in
 * initListeners: send results store a fresh verify token, while check results either navigate to
 * the next step or open a resend tip popup. A 30-second CountDownTimer throttles resends and
 * updates both the caption and any open popup, and an activation code found in the activity intent
 * on resume starts a check automatically.
 */
package com.vallera.cardpackage.modulelogin.ui.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.binding2.PagHeaderBinding;

import app.popup.CardPopup;

import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.model.response.LoginRes;
import com.vallera.cardpackage.modulebaselib.model.response.SetPayPwdRes;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulebaselib.utils.ActivityUtils;
import com.vallera.cardpackage.modulebaselib.utils.ColorUtils;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.ToastUtils;
import com.vallera.cardpackage.modulelogin.viewmodel.EmailVerifyViewModel;

import logging.Logger;

import org.libpag.PAGFile;

import listener.OnMultiClickListener;

import res.ColorRes;
import res.DimenRes;
import res.LoginStrings;
import res.NavActionIds;

public class EmailVerifyFragment extends BaseMvvmFragment<EmailVerifyViewModel> {
    private String email;
    private String verifyToken;
    /**
     * activateCode is filled from the activity intent in onResume and set back to null after every
     * handled check result and on both back clicks, so one code feeds at most one check;
     * accessToken comes from the arguments and is passed unchanged to every emailVerify call.
     */
    private String activateCode, accessToken;
    /**
     * When false, a successful email check finishes the activity and opens the main screen instead
     * of moving on to a password step.
     */
    private boolean needPassword;
    private CountDownTimer countDownTimer;
    private static String TAG = "EmailVerifyFragment";
    /**
     * Read from KEY_EMAIL_VERIFY_TYPE with default 0: 2 and 6 use the pay-password requests, 3 is
     * resetpwd, 4 login, 5 setpwd, and every other value (0 and 1 included) is sent as register;
     * only the success navigation tells 1 apart from 0.
     */
    private int verifyType;
    /**
     * Assigned once in onViewCreated; the click handlers and result handlers all navigate through
     * it, so they rely on the view having been created first.
     */
    private NavController navController2;
    /**
     * True when the last check was started by a code from the intent, false for a manual tap; it
     * is forwarded in every navigation bundle and extra.
     */
    private boolean isAuto;
    /**
     * Stays null until the first expired-link result; from then on the countdown callbacks rewrite
     * its extra message on each tick and at the end.
     */
    private CardPopup tipView;
    PagHeaderBinding binding;

    /**
     * 显示发送验证邮件时限超时之后的提示
     */
    private void showResendTip() {

        getString(LoginStrings.resend_tip_header);
        // Maps verifyType to the same message the subtitle shows in onViewCreated, for example
        // type 6 gives verify_message_init_pay_pwd and any unlisted type falls through to
        // verify_message_register.
        String res_send_2 = getString(verifyType == 3 ? LoginStrings.verify_message_reset_pwd :
                (verifyType == 4 ? LoginStrings.verify_message_login :(verifyType == 2 ? LoginStrings.verify_message_pay_pwd : (verifyType==5?LoginStrings.verify_message_set_pwd:(verifyType==6?LoginStrings.verify_message_init_pay_pwd:LoginStrings.verify_message_register)))));
        // The message and address are joined by one space; the spans below split exactly at
        // res_send_2.length(), so the space falls in the address part.
        SpannableString str = new SpannableString(res_send_2 + " " + email);

        TextAppearanceSpan cs = new TextAppearanceSpan(null,
                0,
                getResources().getDimensionPixelSize(DimenRes.tip_text_size),
                ColorStateList.valueOf(ContextCompat.getColor(getContext(), ColorRes.text_normal)), null);
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; both spans use the same size and color, so the
        // whole message renders in one style.
        str.setSpan(cs, 0, res_send_2.length(), 33);
        cs = new TextAppearanceSpan(null,
                0,
                getResources().getDimensionPixelSize(DimenRes.tip_text_size),
                ColorStateList.valueOf(ContextCompat.getColor(getContext(), ColorRes.text_normal)), null);
        str.setSpan(cs, res_send_2.length(), str.length(), 33);


        // The leading space belongs to the second argument so that the clickable range built in
        // buildResendSpan covers the space and the resend word but not the prompt.
        SpannableString resendSpan = buildResendSpan(getString(LoginStrings.resend_prompt), " " + getString(LoginStrings.resend));
        // Every call builds a new popup and replaces tipView; callers must call show() on it
        // themselves.
        tipView = new CardPopup.CardPopupBuilder(binding.motionContainer).setTitle(LoginStrings.tip_title)
                .setMessage(str)
                .setExtraMessage(resendSpan)
                .setNegativeButton(LoginStrings.tip_button, this::onTipClick)
                .build();
    }


    /**
     * check the email verification with the server
     */
    private void verifyEmail(boolean isAuto) {
        // No request is made when either email or verifyToken is empty. Types 2 and 6 report back
        // on getEmailPayRegisterRes, every other type on getEmailRegisterRes.
        this.isAuto = isAuto;
        if (!StringUtils.isEmpty(email) && !StringUtils.isEmpty(verifyToken)) {
            if (verifyType == 3) {
                viewModel.emailVerify(activateCode, isAuto, verifyToken, email, accessToken, "resetpwd", "check");
            } else if (verifyType == 4) {
                viewModel.emailVerify(activateCode, isAuto, verifyToken, email, accessToken, "login", "check");
            } else if(verifyType==5){
                viewModel.emailVerify(activateCode, isAuto, verifyToken, email, accessToken, "setpwd", "check");
            }else if(verifyType==6||verifyType==2){
                viewModel.requestSetPayPwd(activateCode, verifyToken, isAuto);
            }else {
                viewModel.emailVerify(activateCode, isAuto, verifyToken, email, accessToken, "register", "check");
            }
        }
    }

    /**
     * 创建重新发送的富文本
     */
    private SpannableString buildResendSpan(String res_send_1, String res_send) {
        // Prompt and link text are joined with no separator, so the link range starts at
        // res_send_1.length(); for a 10-character prompt and " Resend" the link covers indices 10
        // to 17.
        SpannableString resendSpan = new SpannableString(res_send_1 + res_send);
        ClickableSpan cs = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // A tap swaps the popup content for the same text without a link, starts the
                // countdown (which also sends a new mail) and closes the popup.
                Log.d(TAG, "onClick resendSpan");
                if (tipView != null) {
                    SpannableString resendSpan = new SpannableString(res_send_1 + res_send);
                    TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null,
                            0,
                            EmailVerifyFragment.this.getResources().getDimensionPixelSize(DimenRes.resend_text_size),
                            ColorStateList.valueOf(ContextCompat.getColor(EmailVerifyFragment.this.getContext(), ColorRes.text_normal)), null);
                    // Only the resend part gets the size and color span; the prompt keeps the
                    // popup's default style.
                    resendSpan.setSpan(textAppearanceSpan, res_send_1.length(), resendSpan.length(), 33);

                    tipView.setContent(resendSpan);
                }
                startResendCountdown();
                tipView.dismiss();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in the link color without the default underline.
                ds.setColor(ContextCompat.getColor(getContext(), ColorRes.link));
                ds.setUnderlineText(false);
            }
        };
        resendSpan.setSpan(cs, res_send_1.length(), res_send_1.length() + res_send.length(), 33);
        return resendSpan;
    }

    /**
     * 提示框按钮点击
     */
    private void onTipClick(View v) {
        tipView.dismiss();
    }

    /**
     * Null values are skipped; setValue(null) further down re-delivers a null to this observer,
     * and this guard absorbs it.
     */
    private void handleEmailRegisterResult(LoginRes loginRes) {
        if (loginRes == null) {
            return;
        }
        if (loginRes.isSuccess()) {
            // The user is saved only when the response carries user info, converted on top of the
            // currently stored entity.
            if (loginRes.data != null && loginRes.data.user_info != null) {
                UserInfoConfig.getInstance().saveUser(loginRes.toUserEntity(UserInfoConfig.getInstance().getUserEntity()));
            }
            if (needPassword) {
                Bundle argument = new Bundle();
                argument.putString("EXTRA_EMAIL", email);
                argument.putString("EXTRA_VERIFY_TOKEN", verifyToken);
                argument.putString("EXTRA_ACTIVATE_CODE", activateCode);
                argument.putBoolean("EXTRA_IS_AUTO", isAuto);
                // Type 1 and unlisted types move inside the navigation graph, types 3 (with a
                // stored user), 5 and 6 open a separate activity and finish this one, and type 2
                // hands the bundle back to the previous screen.
                if (1 == verifyType) {
                    navController2.navigate(NavActionIds.action_verified_type_one, argument);
                } else if (2 == verifyType) {
                    // The bundle goes to the previous back-stack entry's SavedStateHandle under
                    // KEY_EMAIL_VERIFY_BACK before popping, so the screen being returned to can
                    // read it; this needs a previous entry to exist.
                    navController2.getPreviousBackStackEntry().getSavedStateHandle().set("KEY_EMAIL_VERIFY_BACK", argument);
                    navController2.popBackStack();
                } else if (3 == verifyType) {
                    // With no stored user the reset flow stays in the navigation graph; with a
                    // stored user it opens the settings password screen with action resetpwd.
                    if(UserInfoConfig.getInstance().getUserEntity()==null){
                        navController2.navigate(NavActionIds.action_verified_reset_pwd, argument);
                    }else{
                        RouterManger.getInstance().build("/setting/PasswordSetupActivity")
                                .withString("EXTRA_EMAIL", email)
                                .withString("EXTRA_VERIFY_TOKEN", verifyToken)
                                .withString("EXTRA_ACTIVATE_CODE", activateCode)
                                .withString("EXTRA_ACTION", "resetpwd")
                                .withBoolean("EXTRA_IS_AUTO", isAuto).navigation();
                        getActivity().finish();
                    }
                } else if (5 == verifyType) {
                    RouterManger.getInstance().build("/setting/PasswordSetupActivity")
                            .withString("EXTRA_EMAIL", email)
                            .withString("EXTRA_VERIFY_TOKEN", verifyToken)
                            .withString("EXTRA_ACTIVATE_CODE", activateCode)
                            .withString("EXTRA_ACTION", "setpwd")
                            .withBoolean("EXTRA_IS_AUTO", isAuto).navigation();
                    getActivity().finish();
                }else if(6==verifyType){
                    RouterManger.getInstance().build("/pay/PayPasscodeSetActivity")
                            .withString("EXTRA_EMAIL", email)
                            .withString("EXTRA_VERIFY_TOKEN", verifyToken)
                            .withString("EXTRA_ACTIVATE_CODE", activateCode)
                            .withBoolean("EXTRA_IS_AUTO", isAuto).navigation();
                    getActivity().finish();
                } else {
                    navController2.navigate(NavActionIds.action_verified_register, argument);
                }
                // Clears the primary navigation fragment's arguments and resets the LiveData to
                // null, so a replayed value does not repeat this navigation when an observer
                // attaches again.
                getActivity().getSupportFragmentManager().getPrimaryNavigationFragment().setArguments(null);
                viewModel.getEmailRegisterRes().setValue(null);
            } else {
                // Without a password step the flow ends here: this activity finishes and the main
                // activity opens with CLEAR_TOP.
                getActivity().finish();
                RouterManger.getInstance().build("/main/CTIMainActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
            }
        } else {
            // Only the not-clicked-or-expired error opens the popup with a resend link; any other
            // failure shows the server message as a toast.
            if ("CARDIN_ACCOUNT_NOT_CLICKED_LINK_OR_EXPIRE".equals(loginRes.err_code)) {
                showResendTip();
                tipView.show();
            } else {
                ToastUtils.getInstance().show(getActivity(), loginRes.msg);
            }
        }
        // Runs after success and failure alike, so a code from the intent is never sent twice.
        activateCode = null;
    }

    /**
     * On success the token from the send response overwrites verifyToken, and the next check uses
     * it; on failure the old token stays.
     */
    private void storeVerifyToken(LoginRes loginRes) {
        if (loginRes.isSuccess()) {
            verifyToken = loginRes.data.verify_token;
        } else {
            ToastUtils.getInstance().show(getActivity(), loginRes.msg);
        }
    }

    private void storePayVerifyToken(SetPayPwdRes setPayPwdRes) {
        if (setPayPwdRes.isSuccess()) {
            verifyToken = setPayPwdRes.data.verifyToken;
        } else {
            ToastUtils.getInstance().show(getActivity(), setPayPwdRes.msg);
        }
    }

    /**
     * Result of the pay-password check: type 2 returns the bundle to the previous screen like the
     * email path, and any other type opens the pay passcode screen and finishes this activity.
     */
    private void handlePayRegisterResult(SetPayPwdRes setPayPwdRes) {
        if (setPayPwdRes.isSuccess()) {
            if (2 == verifyType) {
                Bundle argument = new Bundle();
                argument.putString("EXTRA_EMAIL", email);
                argument.putString("EXTRA_VERIFY_TOKEN", verifyToken);
                argument.putString("EXTRA_ACTIVATE_CODE", activateCode);
                argument.putBoolean("EXTRA_IS_AUTO", isAuto);
                navController2.getPreviousBackStackEntry().getSavedStateHandle().set("KEY_EMAIL_VERIFY_BACK", argument);
                navController2.popBackStack();
            } else {
                RouterManger.getInstance().build("/pay/PayPasscodeSetActivity").withString("EXTRA_EMAIL", email)
                        .withString("EXTRA_VERIFY_TOKEN", verifyToken)
                        .withString("EXTRA_ACTIVATE_CODE", activateCode)
                        .withBoolean("EXTRA_IS_AUTO", isAuto).navigation();
                getActivity().finish();
            }
        } else {
            if ("CARDIN_ACCOUNT_NOT_CLICKED_LINK_OR_EXPIRE".equals(setPayPwdRes.err_code)) {
                showResendTip();
                tipView.show();
            } else {
                ToastUtils.getInstance().show(getActivity(), setPayPwdRes.msg);
            }
        }
        activateCode = null;
    }


    /**
     * 开始重新发送倒计时
     */
    private void startResendCountdown() {
        // The caption shows the resend text with a 30-second count and stops taking clicks until
        // the timer's onFinish turns it back on.
        binding.captionText.setTextColor(ColorUtils.getColorSafe(ColorRes.text_disabled));
        binding.captionText.setText(ActivityUtils.getResString(LoginStrings.resend) + "(30)");
        binding.captionText.setFocusable(false);
        binding.captionText.setClickable(false);
        // The timer starts before the request is made and runs its full 30 seconds whatever the
        // request returns.
        countDownTimer.start();
        // Like the send on arrival in onViewCreated, this path sends type 4 as "login".
        if(verifyType ==3){

            viewModel.sendEmailVerify(email, "resetpwd");
        }else if(verifyType==5){
            viewModel.sendEmailVerify(email, "setpwd");
        }else if(verifyType==6){
            viewModel.requestSetPayPwd("verify-init-paypwd");
        }else if(verifyType==2){
            viewModel.requestSetPayPwd("verify-paypwd");
        }else if (verifyType == 4) {
            viewModel.sendEmailVerify(email, "login");
        } else {
            viewModel.sendEmailVerify(email, "register");
        }
    }

    @Override
    protected void initData() {
        binding.valueTwo.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

            }
        });
        // 30000 ms in 1000 ms steps; the shown seconds are whole-number division, so 29500 ms
        // remaining shows as (29).
        countDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.captionText.setText(ActivityUtils.getResString(LoginStrings.resend)+ "(" + millisUntilFinished / 1000+ ")");
                if (tipView != null) {
                    String resendPrompt = getString(LoginStrings.resend_prompt);
                    SpannableString resendSpan = new SpannableString(resendPrompt + " " + getString(LoginStrings.resend)+"(" + millisUntilFinished / 1000+ ")");
                    TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null,
                            0,
                            EmailVerifyFragment.this.getResources().getDimensionPixelSize(DimenRes.resend_text_size),
                            ColorStateList.valueOf(ContextCompat.getColor(EmailVerifyFragment.this.getContext(), ColorRes.text_disabled)), null);
                    // The countdown part gets the disabled color and no ClickableSpan, so the
                    // popup link cannot be tapped while counting.
                    resendSpan.setSpan(textAppearanceSpan, resendPrompt.length(), resendSpan.length(), 33);
                    tipView.setContent(resendSpan);

                }
            }

            @Override
            public void onFinish() {
                binding.captionText.setFocusable(true);
                binding.captionText.setClickable(true);
                binding.captionText.setText(ActivityUtils.getResString(LoginStrings.resend));
                binding.captionText.setTextColor(ColorUtils.getColorSafe(ColorRes.text_normal));
                // Rebuilding through buildResendSpan puts the clickable link back in the popup
                // once the count ends.
                if (tipView != null) {
                    String resendPrompt = getString(LoginStrings.resend_prompt);
                    String resend = " " + getString(LoginStrings.resend);
                    buildResendSpan(resendPrompt, resend);
                    SpannableString resendSpan = buildResendSpan(resendPrompt, resend);
                    tipView.setContent(resendSpan);

                }
                cancel();
            }
        };
        binding.captionText.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                // Runs only while the caption is clickable, that is before the first resend or
                // after onFinish.
                startResendCountdown();
            }
        });
        binding.titleText.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                // The pending code is dropped before leaving; navigateUp returns false when there
                // is nothing to go back to, and then the activity finishes.
                activateCode = null;
                if (!navController2.navigateUp()) {
                    getActivity().finish();
                }
            }
        });
        binding.background.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Same back behavior as the title click, for taps on the background.
                activateCode = null;
                if (!navController2.navigateUp()) {
                    getActivity().finish();
                }
            }
        });
        binding.subtitleText.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                // A manual check, so isAuto is false; it uses the stored token and any pending
                // activation code.
                verifyEmail(false);
            }
        });
    }


    @Override
    protected void initListeners() {
        // Each hasObservers check keeps a second observer from being added if initListeners runs
        // again; the observers are bound to this fragment's lifecycle and removed in onDestroy.
        if (!viewModel.getEmailRegisterRes().hasObservers()) {
            viewModel.getEmailRegisterRes()
                    .observe(this, res -> handleEmailRegisterResult((LoginRes) res));
        }
        if (!viewModel.getSendEmailRegisterRes().hasObservers()) {
            viewModel.getSendEmailRegisterRes()
                    .observe(this, res -> storeVerifyToken((LoginRes) res));
        }
        if (!viewModel.getSendEmailPayRegisterRes().hasObservers()) {
            viewModel.getSendEmailPayRegisterRes()
                    .observe(this, res -> storePayVerifyToken((SetPayPwdRes) res));
        }
        if (!viewModel.getEmailPayRegisterRes().hasObservers()) {
            viewModel.getEmailPayRegisterRes()
                    .observe(this, res -> handlePayRegisterResult((SetPayPwdRes) res));
        }
    }

    @Override
    protected void onPreInit() {

        // Loads the success animation into the view model's map so onViewCreated can find it by
        // the same path.
        PAGFile compose = PAGFile.Load(getActivity().getAssets(), "pag/email_success.pag");
        if (compose != null) {
            viewModel.addPAGFile("pag/email_success.pag", compose);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PagHeaderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Stops the timer with the view, so onTick and onFinish no longer write to the binding
        // once it is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        // All four result streams drop this fragment's observers, matching the four registered in
        // initListeners.
        viewModel.getEmailPayRegisterRes().removeObservers(this);
        viewModel.getEmailRegisterRes().removeObservers(this);
        viewModel.getSendEmailRegisterRes().removeObservers(this);
        viewModel.getSendEmailPayRegisterRes().removeObservers(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; because the intent's extras are replaced after reading, a later
        // resume finds no code and does not check again.
        Intent intent = getActivity().getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            activateCode = extras.getString("EXTRA_ACTIVATE_CODE");
            // getExtras() is a copy: the intent's own extras are cleared, so the code is used once.
            intent.replaceExtras(new Bundle());
            Logger.log(TAG, "activate code : " + (StringUtils.isEmpty(activateCode) ? "empty" : "received"));
            // Only a non-empty code starts an automatic check (isAuto true); an empty or missing
            // one is just logged.
            if (!StringUtils.isEmpty(activateCode)) {
                verifyEmail(true);
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.motionContainer.setBackground(getBGDrawable());
        // Plays the animation once when it was preloaded; getValue() is expected to return a map
        // here.
        PAGFile compose = viewModel.getPagFileMap().getValue().get("pag/email_success.pag");
        if (compose != null) {
            binding.animationView.setComposition(compose);
            binding.animationView.setRepeatCount(1);
            binding.animationView.play();
        }
        // A fragment opened without arguments falls back to the activity intent's extras, which
        // use the same keys.
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = getActivity().getIntent().getExtras();
        }

        if (arguments != null) {
            email = arguments.getString("key_mail");
            verifyToken = arguments.getString("KEY_VERIFY_TOKEN");
            needPassword = arguments.getBoolean("KEY_NEED_PASSWORD");
            accessToken = arguments.getString("KEY_ACCESS_TOKEN");
            verifyType = arguments.getInt("KEY_EMAIL_VERIFY_TYPE", 0);
            binding.valueTwo.setText(email);
            // KEY_PASSCODE_RESET_SEND_EMAIL sends the mail on arrival. Here type 4 sends "login"
            // and unknown types send "register".
            if(arguments.getBoolean("KEY_PASSCODE_RESET_SEND_EMAIL",false)){
                if (verifyType == 3) {
                    viewModel.sendEmailVerify(email, "resetpwd");
                }else if(verifyType==5){
                    viewModel.sendEmailVerify(email, "setpwd");
                }else if(verifyType==6){
                    viewModel.requestSetPayPwd("verify-init-paypwd");
                }else if(verifyType == 2){
                    viewModel.requestSetPayPwd("verify-paypwd");
                } else if (verifyType == 4) {
                    viewModel.sendEmailVerify(email, "login");
                } else {
                    viewModel.sendEmailVerify(email, "register");
                }
            }
            // Types 0 and 1 have no branch here and keep the layout's default title and message.
            if (verifyType == 3) {
                binding.valueFour.setText(LoginStrings.verify_title);
                binding.valueThree.setText(LoginStrings.verify_message_reset_pwd);
            } else if (verifyType == 4) {
                binding.valueFour.setText(LoginStrings.verify_title);
                binding.valueThree.setText(LoginStrings.verify_message_login);
            }else if(verifyType==2){
                binding.valueFour.setText(LoginStrings.verify_title);
                binding.valueThree.setText(LoginStrings.verify_message_pay_pwd);
            } else if(verifyType==5){
                binding.valueFour.setText(LoginStrings.verify_title);
                binding.valueThree.setText(LoginStrings.verify_message_set_pwd);
            }else if(verifyType==6){
                binding.valueFour.setText(LoginStrings.verify_title);
                binding.valueThree.setText(LoginStrings.verify_message_init_pay_pwd);
            }
            // The send-on-arrival flag is removed from this bundle so a later onViewCreated that
            // reads the same bundle does not send again.
            arguments.remove("KEY_PASSCODE_RESET_SEND_EMAIL");
        }
        // Only looked up on the first view creation; later views reuse the same controller.
        if (navController2 == null) {
            navController2 = NavHostFragment.findNavController(this);
        }

    }

}
