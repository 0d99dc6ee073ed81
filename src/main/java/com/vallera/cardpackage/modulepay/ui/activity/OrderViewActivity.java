/*
 * Sets up the host screen for the order view. After the base setup it passes itself to
 * ActivityUtils.init and ScreenAdapter.adaptScreen, makes the inflated MotionPanelBinding root its
 * content and shows the status bar. It reads no extras itself, and its raw BaseViewModel type
 * gives a ViewModel without a repository.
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

import app.ui.binding.MotionPanelBinding;

/**
 * Host of the order view (activity_order_view); the fragments read the EXTRA_ORDER_VIEW_* extras from its intent.
 */
@Route(path = "/pay/ORDER_VIEW_ACTIVITY")
public class OrderViewActivity extends BaseMvvmActivity<BaseViewModel> {
    MotionPanelBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.init(this);
        ScreenAdapter.adaptScreen(getApplication(), this);
        binding = MotionPanelBinding.inflate(getLayoutInflater());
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
