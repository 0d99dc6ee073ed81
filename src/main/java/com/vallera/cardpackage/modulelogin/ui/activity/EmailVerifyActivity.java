/*
 * Shows the email verification layout with its status bar visible. A later intent that carries an
 * activate code is merged into the current intent and passed to the primary navigation fragment as
 * its arguments.
 */
package com.vallera.cardpackage.modulelogin.ui.activity;

import android.view.WindowManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowInsets;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vallera.cardpackage.modulebaselib.ui.BaseActivity;
import com.vallera.cardpackage.modulebaselib.utils.ActivityUtils;
import com.vallera.cardpackage.modulebaselib.utils.DisplayHelper;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;

import logging.Logger;

import app.ui.binding2.SecondaryLayoutBinding;

@Route(path = "/login/EmailVerifyActivity")
public class EmailVerifyActivity  extends BaseActivity{
    private static final String TAG = EmailVerifyActivity.class.getSimpleName();
    private DisplayHelper screenUtil;
    SecondaryLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenUtil = new DisplayHelper(this);
        ActivityUtils.init(this);
        // This must run before setContentView on the next lines, because a window feature cannot
        // be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = SecondaryLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // On API 30 and later the status bar is shown through the insets controller; below that,
        // the fullscreen flag is cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().getInsetsController().show(WindowInsets.Type.statusBars());
        } else {
            // noinspection deprecation
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            getIntent().putExtras(intent);
            String activateCode = intent.getStringExtra("EXTRA_ACTIVATE_CODE");
            Logger.debug(TAG, "activate code : " + activateCode);
            // An empty or missing code only merges the extras into the intent and leaves the
            // fragment's arguments unchanged.
            if (!StringUtils.isEmpty(activateCode)) {
                Fragment navHostFragment = getSupportFragmentManager().getPrimaryNavigationFragment();
                navHostFragment.setArguments(intent.getExtras());
            }
        }
    }
}
