/*
 * Sets up the host of the account and login-password page. After BaseActivity's setup it passes
 * itself to ActivityUtils.init and ScreenAdapter.adaptScreen, sets activity_account_password as
 * its content through data binding and shows the status bar.
 */
package com.vallera.cardpackage.modulesetting.ui.activity;

import android.view.WindowManager;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowInsets;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vallera.cardpackage.modulebaselib.ui.BaseActivity;
import com.vallera.cardpackage.modulebaselib.utils.ActivityUtils;
import com.vallera.cardpackage.modulebaselib.utils.ScreenAdapter;

import app.card.binding.AccountPasswordActivityBinding;
import res.LayoutIds;

/**
 * Hosts the account and login-password page (AccountPasswordFragment).
 */
@Route(path = "/setting/AccountPasswordActivity")
public class AccountPasswordActivity extends BaseActivity {
    AccountPasswordActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.init(this);
        ScreenAdapter.adaptScreen(getApplication(), this);
        // One call inflates the layout, sets it as the content view and returns the binding.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_account_password);
        // The insets controller exists only from API 30 (R); older versions clear FLAG_FULLSCREEN
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().getInsetsController().show(WindowInsets.Type.statusBars());
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
