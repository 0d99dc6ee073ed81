/*
 * Shows a screen that the back key cannot close, setting up screen scaling, a DisplayHelper, the
 * inflated layout and a visible status bar in onCreate.
 */
package com.vallera.cardpackage.modulemain.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vallera.cardpackage.modulebaselib.ui.BaseActivity;
import com.vallera.cardpackage.modulebaselib.utils.ActivityUtils;
import com.vallera.cardpackage.modulebaselib.utils.DisplayHelper;
import com.vallera.cardpackage.modulebaselib.utils.ScreenAdapter;

import bindings.UnsupportRegionBinding;

@Route(path = "/main/UnsupportRegionActivity")
public class UnsupportRegionActivity extends BaseActivity {
    UnsupportRegionBinding binding;

    private DisplayHelper helper;

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and setContentView, because window features must be set
        // before any content exists.
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        // Scaling runs before inflation so the layout uses the adapted metrics.
        ScreenAdapter.adaptScreen(getApplication(), this);
        helper = new DisplayHelper(this);
        ActivityUtils.init(this);
        binding = UnsupportRegionBinding.inflate(getLayoutInflater());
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
