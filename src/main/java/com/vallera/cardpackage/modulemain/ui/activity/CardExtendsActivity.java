/*
 * Plays a PAG animation from the app assets, then routes to the main screen and closes itself.
 * onCreate inflates the layout, keeps the status bar visible and hands a composition and an end
 * listener to the binding's PAGView. onResume calls play on that view, so playback starts whenever
 * the screen resumes. When a play ends, the listener navigates to the main route with
 * FLAG_ACTIVITY_CLEAR_TOP and finishes this activity.
 */
package com.vallera.cardpackage.modulemain.ui.activity;

import android.view.WindowManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmActivity;
import com.vallera.cardpackage.modulebaselib.utils.ActivityUtils;
import com.vallera.cardpackage.modulebaselib.utils.ScreenAdapter;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;

import bindings.CardExtendsBinding;

import org.libpag.PAGFile;
import org.libpag.PAGView;

@Route(path = "/main/CardExtendsActivity")
public class CardExtendsActivity extends BaseMvvmActivity<BaseViewModel> {
    /**
     * Set in onCreate before any helper runs; every helper below dereferences it, so none may be
     * called earlier.
     */
    CardExtendsBinding binding;

    private void playEndingAnimation() {
        binding.pagView.setTag(true);
        binding.pagView.setScaleMode(3);
        binding.pagView.setVisibility(View.VISIBLE);
        // Plays whatever composition onCreate attached; if the asset failed to load, no
        // composition or listener was set, so nothing here leads away from the screen.
        binding.pagView.play();
    }

    private void openMainAndFinish() {
        // CLEAR_TOP closes any activities above an existing main-screen instance in the task
        // instead of stacking a second copy on top.
        RouterManger.getInstance()
                .build("/main/CTIMainActivity")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation();
        // Called after navigation is requested, so this screen leaves the back stack and back does
        // not return to the animation.
        finish();
    }

    private void playIntroAnimation() {
        // Load returns null when the asset cannot be read; then the view gets neither a
        // composition nor the listener, and the end callback never fires.
        PAGFile pagFile = PAGFile.Load(getAssets(), "pag/cards_extend.pag");
        if (pagFile != null) {
            binding.pagView.setComposition(pagFile.copyOriginal());
            // A finite repeat count lets playback come to an end, and that end is what triggers
            // the navigation in the listener below.
            binding.pagView.setRepeatCount(1);
            binding.pagView.setProgress(0.0d);
            binding.pagView.flush();
            binding.pagView.setComposition(pagFile.copyOriginal());
            binding.pagView.addListener(new PAGView.PAGViewListener() {
                @Override
                public void onAnimationStart(PAGView pAGView) {
                }

                @Override
                public void onAnimationEnd(PAGView pAGView) {
                    // Reached when playback finishes; hands control to the main screen and closes
                    // this one.
                    openMainAndFinish();
                }

                @Override
                public void onAnimationCancel(PAGView pAGView) {
                }

                @Override
                public void onAnimationRepeat(PAGView pAGView) {
                }

                @Override
                public void onAnimationUpdate(PAGView pAGView) {
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.init(this);
        ScreenAdapter.adaptScreen(getApplication(), this);
        binding = CardExtendsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // API 30 and later show the bar through the insets controller; older releases clear
        // FLAG_FULLSCREEN, as getInsetsController does not exist there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().getInsetsController().show(WindowInsets.Type.statusBars());
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Runs after setContentView so binding.pagView already exists.
        playIntroAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        playEndingAnimation();
    }
}
