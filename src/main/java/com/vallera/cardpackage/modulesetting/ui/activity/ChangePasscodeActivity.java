/*
 * Activity for changing the passcode: onCreate runs the base setup, hands itself to
 * ActivityUtils.init and ScreenAdapter.adaptScreen, then sets the data-bound layout and makes the
 * status bar visible.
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

import app.card.binding.ChangePasscodeActivityBinding;
import res.LayoutIds;

/**
 * Hosts the change of the payment passcode (ChangePasscodeFragment).
 */
@Route(path = "/setting/ChangePasscodeActivity")
public class ChangePasscodeActivity extends BaseActivity {
    ChangePasscodeActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.init(this);
        ScreenAdapter.adaptScreen(getApplication(), this);
        // Installs the layout and returns its binding, kept in the field; it runs after
        // adaptScreen, so inflation follows that call.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_change_passcode);
        // From API 30 the insets controller shows the status bars; older versions clear
        // FLAG_FULLSCREEN instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().getInsetsController().show(WindowInsets.Type.statusBars());
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
