/*
 * Resumes a session from a saved login token. onResume reads the login token and an optional
 * parameter token from the primary navigation fragment's arguments and asks the view model to
 * verify the login token; a failed verify shows a message and opens the login activity 500 ms
 * later, while a successful verify does nothing here. The continue button requests a token
 * refresh. A successful refresh saves the user, routes to the main activity or to the order view,
 * and finishes the host activity; a failed refresh redirects to login in the same delayed way.
 */
package com.vallera.cardpackage.modulelogin.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.ToastUtils;
import com.vallera.cardpackage.modulebaselib.utils.GlobalData;
import com.vallera.cardpackage.modulelogin.model.response.RefreshTokenRes;
import com.vallera.cardpackage.modulelogin.model.response.TokenVerifyRes;
import com.vallera.cardpackage.modulelogin.viewmodel.TokenLoginViewModel;

import logging.Logger;

import executor.AppExecutor;

import app.ui.binding2.ConstraintButtonsBinding;

import listener.OnMultiClickListener;

public class TokenLoginFragment extends BaseMvvmFragment<TokenLoginViewModel> {

    /**
     * Both tokens are filled in onResume and stay null when no arguments exist. loginToken is also
     * what the continue button sends for refresh.
     */
    ConstraintButtonsBinding binding;
    String loginToken;
    String paramToken;

    private void requestRefreshToken2(String loginToken) {
        viewModel.requestRefreshToken(loginToken);
    }

    private void requestTokenVerify2(String loginToken) {
        viewModel.requestTokenVerify(loginToken);
    }

    /**
     * Being static, this delayed method reference captures no fragment instance. The pay parameter
     * token is read from GlobalData when it runs, not when it is scheduled.
     */
    private static void redirectToLoginFromRefresh() {
        RouterManger.getInstance()
                .build("/login/LoginActivity")
                .withString("EXTRA_PARAM_TOKEN", GlobalData.getInstance().orderInfo.payParamToken)
                .navigation();
    }

    private void handleRefreshResult(RefreshTokenRes res) {
        if (res.isSuccess()) {
            UserInfoConfig.getInstance().saveUser(res.toUserEntity());
            // The destination is chosen from the argument parameter token, but the order view is
            // handed the token held in GlobalData's order info.
            if (StringUtils.isEmpty(paramToken)) {
                RouterManger.getInstance().build("/main/CTIMainActivity").navigation();
            } else {
                RouterManger.getInstance().build("/pay/ORDER_VIEW_ACTIVITY").withString("EXTRA_ORDER_VIEW_TOKEN", GlobalData.getInstance().orderInfo.payParamToken).navigation();
            }
            getActivity().finish();
        } else {
            ToastUtils.getInstance().showToast(getContext(), res.msg);
            // The redirect runs 500 ms after the toast. Unlike the success path, this path does
            // not finish the current activity.
            AppExecutor.postDelayed(TokenLoginFragment::redirectToLoginFromRefresh, 500L);
        }
    }

    private static void redirectToLoginFromVerify() {
        RouterManger.getInstance()
                .build("/login/LoginActivity")
                .withString("EXTRA_PARAM_TOKEN", GlobalData.getInstance().orderInfo.payParamToken)
                .navigation();
    }

    private void handleVerifyResult(TokenVerifyRes res) {
        if (!res.isSuccess()) {
            ToastUtils.getInstance().showToast(getContext(), res.msg);
            // Logs only whether the pay token is null and masks its value.
            Logger.log("TOKEN", " getTokenVerifyRes GlobalData.getInstance().orderInfo.payParamToken: "
                    + (GlobalData.getInstance().orderInfo.payParamToken == null ? "null" : "***"));
            AppExecutor.postDelayed(TokenLoginFragment::redirectToLoginFromVerify, 500L);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        binding.continueButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                requestRefreshToken2(TokenLoginFragment.this.loginToken);
            }
        });
        binding.switchAccountButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Switching account opens the login activity without any parameter token and
                // finishes the current activity.
                RouterManger.getInstance().build("/login/LoginActivity").navigation();
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        viewModel.getRefreshTokenRes().observe(this, this::handleRefreshResult);
        viewModel.getTokenVerifyRes().observe(this, this::handleVerifyResult);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ConstraintButtonsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.getTokenVerifyRes().removeObservers(this);
        viewModel.getRefreshTokenRes().removeObservers(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Arguments are taken from the host's primary navigation fragment rather than from this
        // fragment. Verification is requested on every resume whenever those arguments exist.
        Bundle args = getActivity().getSupportFragmentManager().getPrimaryNavigationFragment().getArguments();
        if (args != null) {
            loginToken = args.getString("EXTRA_LOGIN_TOKEN");
            paramToken = args.getString("EXTRA_PARAM_TOKEN");
            requestTokenVerify2(loginToken);
        }
    }
}
