/*
 * Asks the user to agree before an account update and then retries a login through the view model.
 * The login kind comes from the EXTRA_TYPE argument. The agreement line is built as one string
 * with two clickable spans that come from the view model. A view-lifecycle observer on the login
 * result finishes the activity and routes to the main card screen on success, or shows the server
 * message as a toast on failure. A second link pops back to the previous page.
 */
package com.vallera.cardpackage.modulelogin.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

import com.vallera.cardpackage.modulebaselib.model.response.LoginRes;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulebaselib.utils.ToastUtils;
import com.vallera.cardpackage.modulelogin.viewmodel.AccountUpdateViewModel;

import listener.OnMultiClickListener;

import app.ui.binding2.DetailFormBinding;

import res.StringIds;

public class AccountUpdateFragment extends BaseMvvmFragment<AccountUpdateViewModel> {
    private static final String TAG = AccountUpdateFragment.class.getSimpleName();
    DetailFormBinding binding;

    private String username;
    private String password;
    private int loginType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DetailFormBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        super.initData();
        // 使用SpannableStringBuilder来构建包含多个SpannableString的文本
        String first = getString(StringIds.agreementPrefix);
        String second = getString(StringIds.userAgreement);
        String third = getString(StringIds.agreementAnd);
        String fourth = getString(StringIds.privacyPolicy);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(first + second + third + fourth + ".");

        // 为"第二个"单词添加ClickableSpan
        spannableStringBuilder.setSpan(viewModel.getUserAgreementSpan(getContext()), first.length(), first.length() + second.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 为"第四个"单词添加ClickableSpan
        spannableStringBuilder.setSpan(viewModel.getPrivacyPolicySpan(getContext()), first.length() + second.length() + third.length(), first.length() + second.length() + third.length() + fourth.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 将构建好的SpannableStringBuilder设置到TextView中
        binding.fourthText.setText(spannableStringBuilder);
        // 设置TextView的点击事件
        binding.fourthText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (navController == null) {
            navController = NavHostFragment.findNavController(this);
        }
        final Bundle arguments = getArguments();
        // When there are no arguments, username and password stay null and loginType stays 0,
        // which selects the password branch.
        if (arguments != null) {
            username = arguments.getString("EXTRA_USERNAME");
            password = arguments.getString("EXTRA_PASSWORD");
            loginType = arguments.getInt("EXTRA_TYPE");
        }
        binding.contentLayout.setBackground(getBGDrawable());
        binding.actionButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Log.d(TAG, "agree to update account");
                // A type of 0 selects password login, 1 selects the fb login, and any other value
                // falls through to Google login using the username alone.
                if (loginType == 0) {
                    viewModel.pwLogin(username, password);
                } else if (loginType == 1) {
                    viewModel.fbLogin(username);
                } else {
                    viewModel.googleLogin(username);
                }
            }
        });
        binding.sixthText.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                navController.popBackStack();
            }
        });
        // The observer is bound to the view lifecycle, so it stops receiving results once the view
        // is destroyed.
        viewModel.getLoginPwdRes().observe(getViewLifecycleOwner(), loginRes -> {
            handleLoginResult(loginRes);
        });
    }
        private void handleLoginResult(LoginRes response) {
        // On success, the host activity is finished before routing. FLAG_ACTIVITY_CLEAR_TOP
        // removes any activities above an existing main card screen. On failure, msg is passed
        // straight to the toast.
        if (response.isSuccess()) {
            getActivity().finish();
            RouterManger.getInstance().build("/main/CardExtendsActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
        } else {
            ToastUtils.getInstance().showToast(getActivity(), response.msg);
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.getLoginPwdRes().removeObservers(getActivity());
    }
}
