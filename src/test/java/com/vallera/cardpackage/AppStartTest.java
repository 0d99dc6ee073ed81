/*
 * Checks a cold start under Robolectric: the manifest's application is the app's own class, and
 * the splash screen routes to the welcome screen and finishes. A navigation callback is registered
 * before the splash is built, so it records every route that arrives or is lost during start-up.
 */
package com.vallera.cardpackage;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.android.arouter.facade.Postcard;
import com.vallera.cardpackage.modulebaselib.BaseApplication;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.ui.activity.BaseSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import navigation.RouterCallbackManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartsAndRoutesToWelcome() {
        // the Application from the manifest ran the base layer and the modules (ARouter is up)
        assertTrue(BaseApplication.getInstance() instanceof CardPackageApplication);
        // Each entry reads as path then destination class, or path then lost, so a route that
        // failed shows up as the last entry.
        List<String> arrived = new ArrayList<>();
        RouterCallbackManager.getInstance().register(new RouterManger.NvCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                arrived.add(postcard.getPath() + " -> " + postcard.getDestination().getSimpleName());
            }

            @Override
            public void onFound(Postcard postcard) {
            }

            @Override
            public void onInterrupt(Postcard postcard) {
            }

            @Override
            public void onLost(Postcard postcard) {
                arrived.add(postcard.getPath() + " lost");
            }
        });

        Activity splash = Robolectric.buildActivity(BaseSplashActivity.class).setup().get();
        // The splash's routing is posted to the main looper, so it runs only once the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        // The last entry is the route start-up ended on; get throws if nothing was recorded.
        assertEquals("/main/WelcomeActivity -> WelcomeActivity", arrived.get(arrived.size() - 1));
    }
}
