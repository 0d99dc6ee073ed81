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

import app.card.binding.PasswordSetupActivityBinding;
import res.LayoutIds;

/**
 * Hosts the login-password setup (PasswordSetupFragment). The fragment reads EXTRA_EMAIL, EXTRA_VERIFY_TOKEN,
 * EXTRA_ACTIVATE_CODE, EXTRA_IS_AUTO and EXTRA_ACTION from this activity's intent.
 */
@Route(path = "/setting/PasswordSetupActivity")
public class PasswordSetupActivity extends BaseActivity {
    PasswordSetupActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.init(this);
        ScreenAdapter.adaptScreen(getApplication(), this);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_password_setup);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().getInsetsController().show(WindowInsets.Type.statusBars());
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
