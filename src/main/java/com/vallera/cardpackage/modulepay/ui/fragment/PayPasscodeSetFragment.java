/*
 * Lets the user set a pay passcode by typing it twice into the number input; awaitingConfirm and
 * firstInput carry the first entry between text callbacks. Arguments come from the fragment or,
 * when it has none, from the activity's intent extras. They decide which set request the view
 * model sends. On success, the keyboard is hidden and an event is posted. The stored user is
 * marked as having a pay passcode, the red point is removed, and the screen navigates up or
 * finishes the activity.
 */
package com.vallera.cardpackage.modulepay.ui.fragment;

import res.StringIds;

import app.config.ConfigInfoManager;

import app.ui.binding.CardInputBinding;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.navigation.fragment.NavHostFragment;

import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.model.response.RedPointRes;
import com.vallera.cardpackage.modulebaselib.model.response.SetPayPwdRes;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.ToastUtils;
import com.vallera.cardpackage.modulepay.viewmodel.PayPasscodeSetViewModel;

import event.EventBus;
import event.PayPwdSetEvent;


import listener.OnMultiClickListener;

public class PayPasscodeSetFragment extends BaseMvvmFragment<PayPasscodeSetViewModel> {
    /**
     * Holds the first full entry while awaitingConfirm is true; it is cleared after every confirm
     * attempt.
     */
    private String firstInput = null;
    private boolean awaitingConfirm = false;
    private String email;
    private String activateCode;
    private String verifyToken;
    private boolean autoActivate;
    private String oldPayPwd;
    CardInputBinding binding;

    /**
     * Both stage switches clear the input and swap the two info texts through the view model's
     * fade.
     */
    private void showConfirmStage() {
        awaitingConfirm = true;
        binding.numberInput.clear();
        binding.infoText1.setText(StringIds.setPasscodeConfirm);
        viewModel.fadeInOut(binding.infoText3, binding.infoText2);
    }

    private void showSetStage() {
        awaitingConfirm = false;
        binding.numberInput.clear();
        binding.infoText1.setText(StringIds.setPasscodeEnter);
        viewModel.fadeInOut(binding.infoText2, binding.infoText3);
    }

    /**
     * A non-empty verify token takes priority, then a non-empty old passcode; otherwise only the
     * new passcode is sent. For example, a null token with an old passcode present gives the
     * two-argument call.
     */
    private void submitPassword(String password) {
        if (!StringUtils.isEmpty(verifyToken)) {
            viewModel.requestSetPayPwd(password, activateCode, verifyToken, autoActivate);
        } else {
            if (!StringUtils.isEmpty(oldPayPwd)) {
                viewModel.requestSetPayPwd(password, oldPayPwd);
            } else {
                viewModel.requestSetPayPwd(password);
            }
        }
    }

    /**
     * Only a full entry, whose length equals the input's item count, does anything; shorter or
     * empty text is ignored. On confirm, a mismatch returns to the set stage with a toast.
     */
    private void onPasscodeTextChanged(String text, int start, String separator) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (text.length() == binding.numberInput.getItemCount()) {
            if (awaitingConfirm) {
                if (text.equals(firstInput)) {
                    submitPassword(text);
                    firstInput = null;
                } else {
                    firstInput = null;
                    showSetStage();
                    ToastUtils.getInstance().show(getActivity(), StringIds.passcodeNotMatch);
                }
            } else {
                firstInput = text;
                showConfirmStage();
            }
        }
    }

    private void handleSetPwdResult(SetPayPwdRes setPayPwdRes) {
        // Needed because the live data is set to null after a success, and LiveData delivers that
        // null to this observer as well.
        if (setPayPwdRes == null) return;
        if (setPayPwdRes.isSuccess()) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            EventBus.getInstance().post(new PayPwdSetEvent());
            // Marks the stored user as having a pay passcode and saves it.
            UserInfoConfig.getInstance().getUserEntity().setPaypwd = 1;
            UserInfoConfig.getInstance().saveUser(UserInfoConfig.getInstance().getUserEntity());
            // Clearing the value stops a later observer from receiving the old success result
            // again.
            viewModel.getSetPayPwdRes().setValue(null);
            ToastUtils.getInstance().showForDuration(getActivity(), StringIds.setPasscodeSuccess, 500);
            ConfigInfoManager.getInstance().removeRedPoint(RedPointRes.ID_SET_PAY_PWD);

            // navigateUp returns false when there is nothing to pop; in that case the hosting
            // activity is finished instead.
            if (!navController.navigateUp()) {
                getActivity().finish();
            }
        } else {
            ToastUtils.getInstance().showTextForDuration(getActivity(), setPayPwdRes.msg, 500);
        }
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
    }

    @Override
    public PayPasscodeSetViewModel createViewModel() {
        return super.createViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initData() {
        super.initData();
        binding.numberInput.setFocusableInTouchMode(true);
        binding.numberInput.setFocusable(true);
        binding.numberInput.requestFocus();
        // The keyboard is requested 500 ms after focus, on the main thread through the input view.
        final View numberInput = binding.numberInput;
        numberInput.postDelayed(() -> {
            InputMethodManager inputMethodManager = (InputMethodManager) numberInput.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(numberInput, InputMethodManager.SHOW_FORCED);
        }, 500);

        binding.numberInput.setOnTextChangeListener((text, start, end) -> {
            onPasscodeTextChanged(text, start, end);
        });
        binding.dividerView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (!navController.navigateUp()) {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        viewModel.getSetPayPwdRes().observe(this, setPayPwdRes -> {
            handleSetPwdResult((SetPayPwdRes) setPayPwdRes);
        });
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = CardInputBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the result observer added in initListeners.
        viewModel.getSetPayPwdRes().removeObservers(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.contentLayout.setBackground(getBGDrawable());
        // Fragment arguments take precedence; intent extras are read only when there are none.
        // Missing keys leave the strings null and autoActivate false.
        Bundle arguments = getArguments();
        if (null == arguments) {
            arguments = getActivity().getIntent().getExtras();
        }

        if (arguments != null) {
            email = arguments.getString("EXTRA_EMAIL");
            verifyToken = arguments.getString("EXTRA_VERIFY_TOKEN");
            activateCode = arguments.getString("EXTRA_ACTIVATE_CODE");
            oldPayPwd = arguments.getString("EXTRA_OLD_PAY_PWD");
            autoActivate = arguments.getBoolean("EXTRA_IS_AUTO");

        }

        // Looks up the nav controller if the base class has not set one; the back tap and the
        // success path both use it.
        if (null == navController) {
            navController = NavHostFragment.findNavController(this);
        }
    }
}
