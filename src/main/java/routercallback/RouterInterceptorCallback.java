/*
 * Logs each routing event for a Postcard together with its route path, at a log level that rises
 * as the outcome worsens: debug, info, warn, then error.
 */
package routercallback;

import com.alibaba.android.arouter.facade.Postcard;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;

import logging.Logger;

/**
 * 全局跳转回调：记录每次跳转的结果，找不到路由时记为错误。
 */
public class RouterInterceptorCallback implements RouterManger.NvCallback {
    /**
     * One tag is shared by all four log calls, so router messages can be filtered together.
     */
    private static final String TAG = "Router";

    @Override
    public void onArrival(Postcard postcard) {
        Logger.info(TAG, "arrival: " + postcard.getPath());
    }

    @Override
    public void onFound(Postcard postcard) {
        Logger.debug(TAG, "found: " + postcard.getPath());
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        // Interrupted navigation is logged as a warning, one level below the error used for a lost
        // route.
        Logger.warn(TAG, "interrupt: " + postcard.getPath());
    }

    @Override
    public void onLost(Postcard postcard) {
        Logger.error(TAG, "lost: " + postcard.getPath());
    }
}
