/*
 * Sets up the host screen for the redeem code. After the base setup it passes itself to
 * ActivityUtils.init and ScreenAdapter.adaptScreen, makes the inflated SimpleBinding2 root its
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

import app.ui.binding.SimpleBinding2;

/**
 * Host of the redeem-code screen (activity_redeem_code).
 */
@Route(path = "/pay/RedeemCodeActivity")
public class RedeemCodeActivity extends BaseMvvmActivity<BaseViewModel> {
    SimpleBinding2 binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.init(this);
        ScreenAdapter.adaptScreen(getApplication(), this);
        binding = SimpleBinding2.inflate(getLayoutInflater());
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
