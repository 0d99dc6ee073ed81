/*
 * Hosts a navigation-graph screen whose pages are moved by bus events and by the back key.
 * onCreate registers the activity with the app EventBus and onDestroy unregisters it. Between
 * those calls, a BackNavigationEvent pops one page and an OnPasscodeToBiometricsEvent follows the
 * biometrics action, both on the main thread. onBackPressed and the back key both pop the
 * navigation stack and finish the activity once nothing is left to pop. A new intent with a
 * non-empty activate code has its extras merged into the current intent and set as the primary
 * navigation fragment's arguments.
 */
package com.vallera.cardpackage.modulelogin.ui.activity;

import android.view.WindowManager;
import org.greenrobot.eventbus.Subscribe;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowInsets;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vallera.cardpackage.modulebaselib.ui.BaseActivity;
import com.vallera.cardpackage.modulebaselib.utils.ActivityUtils;
import com.vallera.cardpackage.modulebaselib.utils.ScreenAdapter;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;

import logging.Logger;

import event.BackNavigationEvent;
import event.EventBus;
import event.OnPasscodeToBiometricsEvent;

import app.ui.binding2.PrimaryLayoutBinding;

import res.NavActionIds;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/login/BindContactActivity")
public class BindContactActivity extends BaseActivity {
    private static final String TAG = BindContactActivity.class.getSimpleName();
    PrimaryLayoutBinding binding;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BackNavigationEvent event) {
        ((NavHostFragment) getSupportFragmentManager().getPrimaryNavigationFragment()).getNavController().popBackStack();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OnPasscodeToBiometricsEvent event) {
        Logger.debug(TAG, "onEventMainThread OnPasscodeToBiometricsEvent");
        ((NavHostFragment) getSupportFragmentManager().getPrimaryNavigationFragment()).getNavController().navigate(NavActionIds.actionToBiometrics);
    }

    @Override
    public void onBackPressed() {
        NavController navController = ((NavHostFragment) getSupportFragmentManager().getPrimaryNavigationFragment()).getNavController();
        // The activity finishes only when popBackStack() returns false, at the first page it
        // shows (the routing page leaves the stack as it hands on). Otherwise the navigation
        // controller keeps the screen open.
        if (!navController.popBackStack()) {
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenAdapter.adaptScreen(getApplication(), this);
        ActivityUtils.init(this);
        // Registration must happen before any event can be delivered. The matching unregister in
        // onDestroy stops the bus from calling into a destroyed activity.
        EventBus.getInstance().register(this);
        binding =  PrimaryLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // On API 30 and later the insets controller shows the status bar. Older versions clear the
        // fullscreen window flag instead, which gives the same visible result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().getInsetsController().show(WindowInsets.Type.statusBars());
        } else {
            // noinspection deprecation
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // the back key goes one page back, or closes the screen on its first page
            onBackPressed();
            // Returning true consumes the key, so the framework does not run its own back handling
            // a second time.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // putExtras(Intent) merges the new extras into the activity's original intent, so
            // later getIntent() reads also see them.
            getIntent().putExtras(intent);
            String activateCode = intent.getStringExtra("EXTRA_ACTIVATE_CODE");
            Logger.debug(TAG, "activate code : " + activateCode);
            // Only a non-empty activate code replaces the fragment's arguments. Without one, the
            // merged extras stay on the intent only.
            if (!StringUtils.isEmpty(activateCode)) {
                Fragment navHostFragment = getSupportFragmentManager().getPrimaryNavigationFragment();
                navHostFragment.setArguments(intent.getExtras());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }
}
