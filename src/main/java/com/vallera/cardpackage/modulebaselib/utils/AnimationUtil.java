package com.vallera.cardpackage.modulebaselib.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public abstract class AnimationUtil {

    /**
     * Cross-fades the image from fromDrawable to toDrawable over duration ms; the view keeps
     * showing toDrawable afterwards.
     */
    public static void startFadeAnimation(ImageView imageView, Drawable fromDrawable, Drawable toDrawable, int duration) {
        if (imageView == null) {
            return;
        }
        TransitionDrawable transition = new TransitionDrawable(new Drawable[]{fromDrawable, toDrawable});
        transition.setCrossFadeEnabled(true);
        imageView.setImageDrawable(transition);
        transition.startTransition(duration);
    }

    /**
     * Fades outView from alpha 1 to 0 and, at the same time, inView from 0 to 1. Only alpha
     * changes, visibility is left as it is. The returned set is already started; listeners added
     * to it still get the end callback.
     */
    public static Animator startFadeInOutAnimation(View outView, View inView, int duration) {
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(outView, "alpha", 1f, 0f);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(inView, "alpha", 0f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(fadeOut).with(fadeIn);
        animatorSet.setDuration(duration);
        animatorSet.start();
        return animatorSet;
    }

    /**
     * An int animator from start to end that is not started yet. "height" and "width" change
     * the view's layout params (a View has no setter for them); any other name is animated as an
     * int property through its setter, e.g. "scrollY".
     */
    public static ValueAnimator newAnimator(View view, String property, int start, int end) {
        if ("height".equals(property) || "width".equals(property)) {
            ValueAnimator animator = ValueAnimator.ofInt(start, end);
            boolean isHeight = "height".equals(property);
            animator.addUpdateListener(animation -> {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params == null) {
                    return;
                }
                int value = (int) animation.getAnimatedValue();
                if (isHeight) {
                    params.height = value;
                } else {
                    params.width = value;
                }
                view.setLayoutParams(params);
            });
            return animator;
        }
        return ObjectAnimator.ofInt(view, property, start, end);
    }
}
