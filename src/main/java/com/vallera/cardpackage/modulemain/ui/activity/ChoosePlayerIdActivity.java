/*
 * Hosts the player-id selection layout on the base MVVM activity, showing the status bar and
 * closing without an exit transition. Setup runs in a fixed order: utility init, screen
 * adaptation, binding inflation, then status-bar handling chosen by API level.
 */
package com.vallera.cardpackage.modulemain.ui.activity;

import android.view.WindowManager;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowInsets;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmActivity;
import com.vallera.cardpackage.modulebaselib.utils.ActivityUtils;
import com.vallera.cardpackage.modulebaselib.utils.ScreenAdapter;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;

import bindings.ChoosePlayerIdBinding;

@Route(path = "/main/ChoosePlayerIdActivity")
public class ChoosePlayerIdActivity extends BaseMvvmActivity<BaseViewModel> {
    private ChoosePlayerIdBinding binding;

    @Override
    public void finish() {
        // overridePendingTransition must follow super.finish() to affect this closing; passing 0
        // for both animations makes the screen vanish without sliding or fading.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.init(this);
        ScreenAdapter.adaptScreen(getApplication(), this);
        binding = ChoosePlayerIdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // API 30 and later use the insets controller; older releases clear FLAG_FULLSCREEN
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().getInsetsController().show(WindowInsets.Type.statusBars());
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

}
