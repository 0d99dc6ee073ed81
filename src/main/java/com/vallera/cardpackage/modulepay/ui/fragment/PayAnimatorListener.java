/*
 * Stops the given media player when the animation ends or is cancelled, so the sound does not
 * outlast the animation.
 */
package com.vallera.cardpackage.modulepay.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.media.MediaPlayer;

class PayAnimatorListener extends AnimatorListenerAdapter {
    final PayFragment payFragment;
    final MediaPlayer player;

    PayAnimatorListener(PayFragment fragment, MediaPlayer player) {
        this.payFragment = fragment;
        this.player = player;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // The player is stopped in both callbacks, so either way the animation finishes, playback
        // ends.
        player.stop();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        player.stop();
    }
}
