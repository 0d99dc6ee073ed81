/*
 * Shows the welcome screen. The window and screen scaling are set up first, then the view-binding
 * layout becomes the content view, and the status bar is made visible, even if the window setup
 * hid it.
 */
package com.vallera.cardpackage.modulemain.ui.activity;

import app.binding.WelcomeBinding;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmActivity;
import com.vallera.cardpackage.modulebaselib.utils.ActivityUtils;
import com.vallera.cardpackage.modulebaselib.utils.ScreenAdapter;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;

@Route(path = "/main/WelcomeActivity")
public class WelcomeActivity extends BaseMvvmActivity<BaseViewModel> {

    WelcomeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window and screen scaling are applied before the layout is inflated, so the views are
        // measured with the adjusted settings.
        ActivityUtils.initWindow(this);
        ScreenAdapter.adaptScreen(this.getApplication(), this);

        // The binding is kept in a field so that later code can reach the welcome layout's views.
        binding = WelcomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // On API 30 and above the status bar is shown through the insets controller. Older
        // versions clear the fullscreen flag, which also shows it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().getInsetsController().show(WindowInsets.Type.statusBars());
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

    }
}
