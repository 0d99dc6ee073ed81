/*
 * Sets up the host screen for setting the payment passcode. After the base setup it passes itself
 * to ActivityUtils.init and ScreenAdapter.adaptScreen, makes the inflated TextBinding root its
 * content and shows the status bar. Its raw BaseViewModel type gives a ViewModel without a
 * repository.
 */
package com.vallera.cardpackage.modulepay.ui.activity;

import android.view.WindowManager;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowInsets;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmActivity;
import com.vallera.cardpackage.modulebaselib.utils.ActivityUtils;
import com.vallera.cardpackage.modulebaselib.utils.ScreenAdapter;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;

import app.ui.binding.TextBinding;

/**
 * Host of the payment-passcode setting (activity_pay_password_set).
 */
@Route(path = "/pay/PayPasscodeSetActivity")
public class PayPasscodeSetActivity extends BaseMvvmActivity<BaseViewModel> {
    TextBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.init(this);
        ScreenAdapter.adaptScreen(getApplication(), this);
        binding = TextBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The insets controller exists only from API 30 (R); below that, clearing FLAG_FULLSCREEN
        // shows the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().getInsetsController().show(WindowInsets.Type.statusBars());
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

}
