/*
 * Opens a camera scan screen, either through the router path or through launch(), and sets up its
 * controls. initViews reads the view through getBinding, so it relies on createBinding having
 * already stored the inflated layout with setBinding. The back button closes the screen and the
 * action button calls handleActionClick from CaptureActivity. A scan line is also given a looping
 * slide-down animation.
 */
package com.vallera.cardpackage.modulebaselib.camera.zxing.ui;

import databinding.ScanBinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.alibaba.android.arouter.facade.annotation.Route;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/base/ScanActivity")
public final class ScanActivity extends CaptureActivity<ScanBinding> {

    /**
     * The constructor is private, so this field holds the only Launcher instance.
     */
    public static final Launcher LAUNCHER = new Launcher();

    public static final void launch(Context context) {
        LAUNCHER.start(context);
    }

    public static final class Launcher {

        private Launcher() {}

        public final void start(Context context) {
            // Throws before any Intent is built if context is null.
            Intrinsics.checkNotNullParameter(context, "context");
            // Uses an explicit Intent with no extras or flags.
            context.startActivity(new Intent(context, ScanActivity.class));
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ScanActivity activity = this;
        ScanBinding binding = getBinding();
        // The listeners call static helpers that receive the activity explicitly.
        binding.back.setOnClickListener(view -> onCloseClicked(activity, view));
        binding.action.setOnClickListener(view -> onScanClicked(activity, view));

        startScanLineAnimation();
    }

    @Override
    protected void createBinding() {
        ScanBinding inflate = ScanBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        setBinding(inflate);
    }

    private static final void onScanClicked(final ScanActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.handleActionClick();
    }

    private static final void onCloseClicked(final ScanActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    private final void startScanLineAnimation() {
        // Moves only vertically, from one parent height above its laid-out position down to that
        // position. With a 600 px tall parent, the line starts 600 px higher and slides down to
        // rest.
        final Animation animation =
            new TranslateAnimation(
                Animation.ABSOLUTE, 0f,  // fromXDelta
                Animation.ABSOLUTE, 0f, // toXDelta
                Animation.RELATIVE_TO_PARENT, -1f,  // fromYDelta
                Animation.RELATIVE_TO_PARENT, 0f);  // toYDelta

        animation.setDuration(2000); // 动画持续时间：2 秒
        animation.setRepeatCount(Animation.INFINITE); // 无限循环
        animation.setRepeatMode(Animation.RESTART); // 每次从头开始
        // Each 2-second pass starts fast and slows near the bottom, then jumps back to the top.
        animation.setInterpolator(new DecelerateInterpolator());

        getBinding().scanLine.setAnimation(animation);
    }
}
