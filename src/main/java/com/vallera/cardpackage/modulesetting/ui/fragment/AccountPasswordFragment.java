/*
 * Shows the signed-in user's email and user name, plus one of two password entries chosen from the
 * user's setPwd flag. onResume decides which entry is visible and whether the red-point icon
 * shows, so both are re-evaluated each time the user comes back from a screen opened here.
 * buttonFirst opens the change-login-password screen. buttonSecond opens email verification with
 * password flags and asks the view model to clear the login-password red point.
 */
package com.vallera.cardpackage.modulesetting.ui.fragment;

import app.card.binding.CardSummaryBinding;
import listener.OnMultiClickListener;
import app.config.ConfigInfoManager;
import resource.ResourceIds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.model.response.RedPointRes;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmFragment;
import com.vallera.cardpackage.modulesetting.viewmodel.AccountPasswordViewModel;

/**
 * Fragment: 登录密码设置入口 (Account Password Management)
 * 显示账户邮箱与修改登录密码各个入口
 */
public class AccountPasswordFragment extends BaseMvvmFragment<AccountPasswordViewModel> {

    CardSummaryBinding binding;

    @Override
    public AccountPasswordViewModel createViewModel() {
        return super.createViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CardSummaryBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated so the base class has finished with the view before the
        // background is set.
        binding.contentRoot.setBackground(getBGDrawable());
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    /**
     * 结束当前页面
     * Finishes the current activity.
     * 
     * @param v The view that was clicked (The Close Icon).
     */
    private void finishActivity(View v) {
        // Finishes the host activity; initData binds it to the divider view.
        getActivity().finish();
    }

    @Override
    protected void initData() {
        super.initData();

        // Both views are made VISIBLE here rather than relying on their layout defaults.
        binding.subtitleText.setVisibility(View.VISIBLE);
        binding.captionText.setVisibility(View.VISIBLE);

        // 取消顶部对齐，改为约束在锚点视图下方
        ConstraintLayout.LayoutParams paramsEmail = (ConstraintLayout.LayoutParams) binding.subtitleText.getLayoutParams();
        // -1 is ConstraintLayout's UNSET value, so this drops the top-to-top constraint and
        // subtitleText is then placed below the layoutAnchor view. setLayoutParams is needed so
        // the changed constraints are applied.
        paramsEmail.topToTop = -1;
        paramsEmail.topToBottom = ResourceIds.layoutAnchor;
        binding.subtitleText.setLayoutParams(paramsEmail);
        // Email and user name are read once, in initData, and are not refreshed in onResume.
        binding.captionText.setText(UserInfoConfig.getInstance().getUserEntity().getEmail());
        binding.detailText.setText(UserInfoConfig.getInstance().getUserEntity().userName);
        binding.buttonSecond.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The verification type 5 and the three flags are passed to the route unchanged.
                // The red point is cleared right after navigation is requested, not after
                // verification finishes.
                RouterManger
                    .getInstance()
                    .build("/login/EmailVerifyActivity")
                    .withString("key_mail", UserInfoConfig.getInstance().getUserEntity().getEmail())
                    .withInt("KEY_EMAIL_VERIFY_TYPE", 5)
                    .withBoolean("KEY_NEED_PASSWORD", true)
                    .withBoolean("KEY_PASSCODE_RESET_SEND_EMAIL", true)
                    .navigation();

                // Mark set login pwd red point read.
                viewModel.deleteRedPoint(RedPointRes.ID_SET_LOGIN_PWD);
            }
        });
        binding.divider.setOnClickListener(this::finishActivity);
        binding.buttonFirst.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                RouterManger
                    .getInstance()
                    .build("/setting/ChangeLoginPasswordActivity")
                    .navigation();
            }
        });
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 根据登录类型切换入口
        if (UserInfoConfig.getInstance().getUserEntity().setPwd == 1) {
            binding.buttonFirst.setVisibility(View.VISIBLE);
            binding.buttonSecond.setVisibility(View.GONE);
        } else {
            binding.buttonFirst.setVisibility(View.GONE);
            binding.buttonSecond.setVisibility(View.VISIBLE);
        }
        // 红点显示
        if (ConfigInfoManager.getInstance().findRedPoint(RedPointRes.ID_SET_LOGIN_PWD) == null) {
            binding.iconThird.setVisibility(View.GONE);
        } else {
            binding.iconThird.setVisibility(View.VISIBLE);
        }
    }
}
