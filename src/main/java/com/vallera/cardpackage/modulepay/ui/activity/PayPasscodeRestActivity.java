/*
 * Hosts the passcode reset with the same screen setup as the other pay hosts, using
 * PayPasscodeRestActViewModel, whose repository BaseViewModel builds from that type argument. When
 * the running activity receives a later intent, onNewIntent merges that intent's extras into the
 * intent getIntent() returns. This lets readers of getIntent() see the newly delivered values.
 */
package com.vallera.cardpackage.modulepay.ui.activity;

import android.view.WindowManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowInsets;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmActivity;
import com.vallera.cardpackage.modulebaselib.utils.ActivityUtils;
import com.vallera.cardpackage.modulebaselib.utils.ScreenAdapter;
import com.vallera.cardpackage.modulepay.viewmodel.PayPasscodeRestActViewModel;

import app.ui.binding.SimpleBinding;

/**
 * Host of the payment-passcode reset (activity_pay_passcode_reset). The e-mail link
 * (reset_pay_pwd) arrives again as a new intent: its EXTRA_ACTIVATE_CODE joins this intent, where
 * the e-mail check (EmailVerifyFragment) reads it on resume.
 */
@Route(path = "/pay/PayPasscodeResetActivity")
public class PayPasscodeRestActivity extends BaseMvvmActivity<PayPasscodeRestActViewModel> {
    SimpleBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.init(this);
        ScreenAdapter.adaptScreen(getApplication(), this);
        binding = SimpleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The insets controller exists only from API 30 (R); older versions clear
            // FLAG_FULLSCREEN instead.
            getWindow().getInsetsController().show(WindowInsets.Type.statusBars());
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() keeps returning the first intent after onNewIntent, so the new extras are
        // copied into it and replace values under equal keys; its action and data stay as they
        // were.
        getIntent().putExtras(intent);
    }
}
