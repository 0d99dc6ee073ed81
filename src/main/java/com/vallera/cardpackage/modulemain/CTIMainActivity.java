/*
 * Main screen activity, registered under the ARouter path /main/CTIMainActivity. On creation it
 * runs ActivityUtils.setup and ScreenAdapter.adaptScreen, then inflates ActivityMainBinding and
 * sets it as the content view. Afterwards it reads the EXTRA_SHOW_CARDS_EXTEND flag and only logs
 * it. Permission results are forwarded to PermissionHelper, and back presses do nothing.
 */
package com.vallera.cardpackage.modulemain;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmActivity;
import com.vallera.cardpackage.modulebaselib.utils.ActivityUtils;
import com.vallera.cardpackage.modulebaselib.utils.ScreenAdapter;
import com.vallera.cardpackage.modulemain.viewmodel.MainViewModel;

import binding.ActivityMainBinding;
import logging.Logger;
import permission.PermissionHelper;

@Route(path = "/main/CTIMainActivity")
public class CTIMainActivity extends BaseMvvmActivity<MainViewModel> {
    boolean initialized = false;
    ActivityMainBinding binding;
    private static String logTag = "CTIMainActivity";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Back navigation is disabled on the main screen.
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both helpers run before inflation, so any adjustment they make is already applied when
        // the layout is built.
        ActivityUtils.setup(this);
        ScreenAdapter.adaptScreen(getApplication(), this);
        binding = ActivityMainBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // Defaults to false when the launching intent lacks the extra.
        boolean isShowCardsExtend = getIntent().getBooleanExtra("EXTRA_SHOW_CARDS_EXTEND", false);
        Logger.e(logTag, "isShowCardsExtend : " + isShowCardsExtend);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs after the base class has handled the result, and PermissionHelper receives the same
        // request code and arrays.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
