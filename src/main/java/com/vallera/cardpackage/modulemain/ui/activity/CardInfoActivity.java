/*
 * Displays the card info layout on the base MVVM activity typed to CardInfoViewModel. onCreate
 * initialises the shared activity and screen-scaling utilities, inflates the view binding and
 * makes the status bar visible. No view-model calls or listeners are set up in this class, so what
 * the screen shows comes from the layout and the base class.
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
import com.vallera.cardpackage.modulemain.viewmodel.CardInfoViewModel;

import bindings.CardInfoBinding;

@Route(path = "/main/CardInfoActivity")
public class CardInfoActivity extends BaseMvvmActivity<CardInfoViewModel> {
    CardInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.init(this);
        // Scaling is applied before inflation so the layout is measured with the adapted metrics.
        ScreenAdapter.adaptScreen(getApplication(), this);
        binding = CardInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // API 30 and later use the insets controller; older releases clear FLAG_FULLSCREEN
        // instead, since getInsetsController is not available there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().getInsetsController().show(WindowInsets.Type.statusBars());
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

}
