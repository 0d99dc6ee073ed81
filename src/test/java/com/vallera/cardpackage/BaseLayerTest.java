/*
 * Exercises the shared base layer: the click listener's repeat guard, one event bus reached
 * through two names, and the executor's delayed main-thread work and background pool. Robolectric
 * keeps the main looper paused, so posted or delayed work runs only when a test idles it or
 * advances its clock.
 */
package com.vallera.cardpackage;

import android.os.Looper;
import android.view.View;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import event.EventBus;
import event.SwitchTabEvent;
import executor.AppExecutor;
import listener.OnMultiClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseLayerTest {

    @Test
    public void fastRepeatClickIsDroppedAndALaterOneGoesThrough() {
        List<View> clicks = new ArrayList<>();
        OnMultiClickListener listener = new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                clicks.add(v);
            }
        };
        View view = new View(RuntimeEnvironment.getApplication());
        // No time passes between the two clicks, so the second falls inside the guard and is
        // dropped.
        listener.onClick(view);
        listener.onClick(view);
        assertEquals(1, clicks.size());
        // Advancing the looper clock by five seconds puts the third click past the guard.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        listener.onClick(view);
        assertEquals(2, clicks.size());
    }

    /**
     * Filled by the subscriber method below while this instance is registered.
     */
    private final List<Integer> tabs = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchTabEvent(SwitchTabEvent event) {
        tabs.add(event.getTabIndex());
    }

    @Test
    public void eventPostedThroughOneNameReachesSubscriberOfTheOther() {
        // Registering through getDefault and posting through getInstance shows both names reach
        // the same bus; unregistering in finally stops this instance from receiving later events.
        EventBus.getDefault().register(this);
        try {
            EventBus.getInstance().post(new SwitchTabEvent(1));
            // MAIN thread mode delivers through the main looper, so the event arrives only after
            // idling.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(1), tabs);
        } finally {
            EventBus.getInstance().unregister(this);
        }
    }

    @Test
    public void delayedWorkRunsInOrderOnMainAndBackgroundWorkOffIt() throws Exception {
        List<String> order = new ArrayList<>();
        AppExecutor.runDelayed(() -> order.add("late"), 300);
        AppExecutor.postDelayed(() -> order.add("early"), 100);
        AppExecutor.post(() -> order.add("now"));
        // After 200 ms the immediate task and the 100 ms one have run, but not the 300 ms one;
        // another 200 ms reaches it, so both delayed calls follow one clock.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertEquals(List.of("now", "early"), order);
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertEquals(List.of("now", "early", "late"), order);

        Thread main = Thread.currentThread();
        Thread[] ran = new Thread[1];
        CountDownLatch done = new CountDownLatch(1);
        // The latch waits up to five seconds for the task, then the check shows it ran on a thread
        // other than the test's own.
        AppExecutor.execute(() -> {
            ran[0] = Thread.currentThread();
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(main, ran[0]);
    }
}
