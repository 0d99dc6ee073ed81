// Stand-in for org.libpag.PAGView from Tencent's libpag, a native (C++/OpenGL) renderer that is not
// served by the package registry. It is a plain View that draws nothing; only the animation's timing
// is kept: play() runs one pass of the composition's length (from PAGFile, or a short fixed time when
// unknown) on the main looper and then calls the listeners' onAnimationRepeat (while repeats remain,
// repeat count <= 0 = forever) or onAnimationUpdate + onAnimationEnd, so screens waiting for the end
// of an animation go on. As in the real view, time only runs while the view is attached to a window.
// Only the members the project calls are declared.
package org.libpag;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {

    /** Length of one pass when the composition does not say. */
    private static final long DEFAULT_DURATION_MS = 1000;

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<PAGViewListener> listeners = new ArrayList<>();

    private PAGComposition composition;

    private int repeatCount = 1;

    /** Position in the current pass, 0..1. */
    private double progress;

    /** play() was called and the animation has neither ended nor been stopped. */
    private boolean playing;

    /** Passes finished in the current play() run. */
    private int passesDone;

    /** Uptime at which the scheduled pass segment started (valid while it is scheduled). */
    private long segmentStartUptime;

    /** Progress at which the scheduled pass segment started. */
    private double segmentStartProgress;

    private boolean segmentScheduled;

    private final Runnable passEnd = new Runnable() {
        @Override
        public void run() {
            segmentScheduled = false;
            onPassEnd();
        }
    };

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setComposition(PAGComposition newComposition) {
        boolean wasScheduled = cancelSegment();
        composition = newComposition;
        progress = 0;
        if (wasScheduled) {
            scheduleSegment();
        }
    }

    public PAGComposition getComposition() {
        return composition;
    }

    /** Number of passes one play() runs; 0 or less repeats forever. */
    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    /** Accepted for compatibility; nothing is drawn, so the mode changes nothing. */
    public void setScaleMode(int mode) {
        invalidate();
    }

    public void setProgress(double value) {
        boolean wasScheduled = cancelSegment();
        progress = Double.isNaN(value) ? 0 : Math.max(0, Math.min(1, value));
        if (wasScheduled) {
            scheduleSegment();
        }
    }

    /** Redraws the current frame (nothing is drawn); true when there is a composition. */
    public boolean flush() {
        invalidate();
        return composition != null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void addListener(PAGViewListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PAGViewListener listener) {
        listeners.remove(listener);
    }

    /** Starts (or continues) playing from the current progress; a finished pass starts over. */
    public void play() {
        if (playing || composition == null) {
            return;
        }
        if (progress >= 1) {
            progress = 0;
        }
        playing = true;
        passesDone = 0;
        for (PAGViewListener listener : snapshot()) {
            listener.onAnimationStart(this);
        }
        if (playing && isAttachedToWindow()) {
            scheduleSegment();
        }
    }

    /** Stops playing at the current progress and reports onAnimationCancel. */
    public void stop() {
        if (!playing) {
            return;
        }
        unscheduleSegment();
        playing = false;
        for (PAGViewListener listener : snapshot()) {
            listener.onAnimationCancel(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing && !segmentScheduled) {
            scheduleSegment();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Time stands still while detached; play resumes from here when attached again.
        unscheduleSegment();
        super.onDetachedFromWindow();
    }

    private long passDurationMs() {
        long duration = composition != null ? composition.durationMillis() : 0;
        return duration > 0 ? duration : DEFAULT_DURATION_MS;
    }

    private void scheduleSegment() {
        segmentStartProgress = progress;
        segmentStartUptime = SystemClock.uptimeMillis();
        segmentScheduled = true;
        long remaining = Math.round((1 - progress) * passDurationMs());
        handler.postDelayed(passEnd, Math.max(0, remaining));
    }

    /** Cancels the scheduled pass end and keeps the progress reached so far. */
    private void unscheduleSegment() {
        if (cancelSegment()) {
            long elapsed = SystemClock.uptimeMillis() - segmentStartUptime;
            progress = Math.min(1, segmentStartProgress + (double) elapsed / passDurationMs());
        }
    }

    /** Cancels the scheduled pass end; true if one was scheduled. */
    private boolean cancelSegment() {
        if (!segmentScheduled) {
            return false;
        }
        handler.removeCallbacks(passEnd);
        segmentScheduled = false;
        return true;
    }

    private void onPassEnd() {
        if (!playing) {
            return;
        }
        passesDone++;
        if (repeatCount <= 0 || passesDone < repeatCount) {
            progress = 0;
            for (PAGViewListener listener : snapshot()) {
                listener.onAnimationRepeat(this);
            }
            if (playing && !segmentScheduled && isAttachedToWindow()) {
                scheduleSegment();
            }
            return;
        }
        progress = 1;
        playing = false;
        invalidate();
        for (PAGViewListener listener : snapshot()) {
            listener.onAnimationUpdate(this);
        }
        for (PAGViewListener listener : snapshot()) {
            listener.onAnimationEnd(this);
        }
    }

    /** Listeners may add or remove listeners from their callbacks. */
    private List<PAGViewListener> snapshot() {
        return new ArrayList<>(listeners);
    }
}
