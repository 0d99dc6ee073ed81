/*
 * Runs a passcode reset in two parts. The start state offers a button that opens email
 * verification. The result comes back as a bundle under a saved-state key and carries the verify
 * token, activate code and auto flag. The passcode is then typed twice. When both full entries
 * match, it is sent through the view model with the token data. The observed result either
 * finishes the activity or shows the server message.
 */
package com.vallera.cardpackage.modulepay.ui.fragment;

import res.StringIds;
import res.ViewIds;

import app.ui.binding.NumberInputBinding;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.model.response.SetPayPwdRes;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulebaselib.utils.AnimationUtil;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.ToastUtils;
import com.vallera.cardpackage.modulepay.viewmodel.PayPasscodeResetViewModel;

import logging.Logger;

import event.EventBus;

import event.PayPwdResetEvent;

import executor.AppExecutor;

import listener.OnMultiClickListener;

public class PayPasscodeResetFragment extends BaseMvvmFragment<PayPasscodeResetViewModel> {
    private static final String TAG = PayPasscodeResetFragment.class.getSimpleName();
    NumberInputBinding binding;
    private boolean autoActivate;
    /**
     * activateCode, verifyToken and autoActivate are filled only from the email verification
     * bundle and are passed unchanged to the set request.
     */
    String activateCode;
    String verifyToken;
    MutableLiveData<Bundle> emailBackLiveData;

    /**
     * Holds the first full entry while awaitingConfirm is true; it is cleared after every confirm
     * attempt, match or not.
     */
    private String firstPasscode = null;
    private boolean awaitingConfirm = false;

    private void focusPasscodeInput(InputMethodManager imm) {
        binding.numberInput.requestFocus();
        imm.showSoftInput(binding.numberInput, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Runs on every change of the number input. Only a full entry, whose length equals the input's
     * item count (e.g. 6 of 6), moves the flow forward. Shorter or empty text is ignored.
     */
    private void onPasscodeTextChanged(String text, int start, String separator) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (text.length() == binding.numberInput.getItemCount()) {
            // Second full entry. A match submits the passcode. A mismatch drops the stored entry
            // and goes back to the first stage with a toast, so the user must type both entries
            // again.
            if (awaitingConfirm) {
                    if(text.equals(firstPasscode)){
                        submitPasscode(text);
                        firstPasscode = null;
                        return;
                    }
                    else{
                        firstPasscode = null;
                        showFirstStage();
                        ToastUtils.getInstance().show(getActivity(), StringIds.passcodeNotMatch);
                        return;
                    }
            }

            // First full entry: it is kept and the input is cleared for the confirm pass.
            firstPasscode = text;
            showConfirmStage();
        }
    }

    /**
     * A null bundle is ignored, and missing keys give null strings and false. Only a non-empty
     * token moves the layout to the verified state; without one, the start state and its email
     * button stay in place.
     */
    private void readArguments(Bundle bundle) {
        if (bundle != null) {
            verifyToken = bundle.getString("EXTRA_VERIFY_TOKEN");
            activateCode = bundle.getString("EXTRA_ACTIVATE_CODE");
            autoActivate = bundle.getBoolean("EXTRA_IS_AUTO");
            if (!StringUtils.isEmpty(verifyToken)) {
                binding.motionLayout.transitionToState(ViewIds.tokenVerifiedState);
                // Progress 1.0 puts the layout at the end of that transition at once.
                binding.motionLayout.setProgress(1.0f);
                binding.infoText1.setText(StringIds.resetPasscodeEnter);
            }
        }
    }

    /**
     * On success the keyboard is hidden, a short toast shown, PayPwdResetEvent posted and the
     * activity finished. On failure the response message is shown. A null result would throw.
     */
    private void handleSetPwdResult(SetPayPwdRes setPayPwdRes) {
        Logger.log(TAG, "getSetPayPwdRes  setPayPwdRes : " + setPayPwdRes);

        if (setPayPwdRes.isSuccess()) {
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            ToastUtils.getInstance().showTextForDuration(getActivity(), "SUCCESS", 500);
            EventBus.getInstance().post(new PayPwdResetEvent());
            getActivity().finish();
        } else {
            ToastUtils.getInstance().showTextForDuration(getActivity(), setPayPwdRes.msg, 500);
        }
    }

    /**
     * Both stage switches clear the input, so the next text change starts from empty. The two info
     * texts swap with a 500 ms fade.
     */
    private void showConfirmStage() {
        awaitingConfirm = true;
        binding.numberInput.clear();
        binding.infoText1.setText(StringIds.resetPasscodeConfirm);
        AnimationUtil.startFadeInOutAnimation(binding.infoText3,binding.infoText2, 500);
    }

    private void showFirstStage() {
        awaitingConfirm = false;
        binding.numberInput.clear();
        binding.infoText1.setText(StringIds.resetPasscodeEnter);
        AnimationUtil.startFadeInOutAnimation(binding.infoText2,binding.infoText3, 500);
    }

    /**
     * Sends the token data read from the email verification bundle; if no bundle has arrived,
     * these are null and false.
     */
    private void submitPasscode(String password) {
        viewModel.requestSetPayPwd(password, activateCode, verifyToken, autoActivate);
    }

    @Override
    protected void initData() {
        super.initData();
        binding.motionLayout.transitionToState(ViewIds.resetStartState);
        binding.motionLayout.setProgress(1.0f);
        binding.infoText6.setText(UserInfoConfig.getInstance().getUserEntity().email);

        // Opens email verification with type 2 and the reset flags; the outcome returns through
        // the saved-state key observed in initListeners.
        binding.actionButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("key_mail", UserInfoConfig.getInstance()
                        .getUserEntity().email);
                bundle.putBoolean("KEY_PASSCODE_RESET_SEND_EMAIL", true);
                bundle.putBoolean("KEY_NEED_PASSWORD", true);
                bundle.putInt("KEY_EMAIL_VERIFY_TYPE", 2);
                navController.navigate(ViewIds.emailVerify, bundle);
            }
        });


        binding.numberInput.setFocusableInTouchMode(true);
        binding.numberInput.setFocusable(true);
        InputMethodManager imm = (InputMethodManager) binding.numberInput.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus and the keyboard are requested after a 200 ms delay through the app executor.
        AppExecutor.postDelayed(() -> {
            focusPasscodeInput(imm);
        }, 200L);
        binding.numberInput.setOnTextChangeListener((text, start, end) -> {
            onPasscodeTextChanged(text, start, end);
        });


        // Tapping the header closes the whole activity, not just this fragment.
        binding.headerView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                getActivity().finish();
            }
        });
    }


    @Override
    protected void initListeners() {
        super.initListeners();
        Logger.log(TAG, "initViewModel ");

        // Any bundle set under KEY_EMAIL_VERIFY_BACK on the current back stack entry's saved state
        // is passed to readArguments.
        emailBackLiveData = navController.getCurrentBackStackEntry().getSavedStateHandle().getLiveData("KEY_EMAIL_VERIFY_BACK");
        emailBackLiveData.observe(this, o -> {
            readArguments((Bundle) o);
        });

        viewModel.getSetPayPwdRes().observe(this, setPayPwdRes -> {
            handleSetPwdResult((SetPayPwdRes) setPayPwdRes);
       });
    }

    @Override
    public PayPasscodeResetViewModel createViewModel() {
        return super.createViewModel();
    }

    @Override
    protected void initViews() {
        super.initViews();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = NumberInputBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Drops both observers registered in initListeners; emailBackLiveData is assigned there,
        // so onStop relies on initListeners having run.
        viewModel.getSetPayPwdRes().removeObservers(this);
        emailBackLiveData.removeObservers(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.motionLayout.setBackground(getBGDrawable());
    }
}
