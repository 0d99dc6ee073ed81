/*
 * One shared instance receives the four navigation events and forwards each one to every
 * registered callback, in the order they were registered.
 */
package navigation;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 全局跳转监听：RouterManger 的每次跳转都经过这里，再分发给注册的回调。
 */
public class RouterCallbackManager implements NavigationCallback {
    private static final RouterCallbackManager INSTANCE = new RouterCallbackManager();
    /**
     * CopyOnWriteArrayList lets register run during a dispatch without an exception; a loop
     * already running keeps its snapshot and does not see the new callback.
     */
    private final List<RouterManger.NvCallback> callbacks = new CopyOnWriteArrayList<>();

    public static RouterCallbackManager getInstance() {
        return INSTANCE;
    }

    public void register(RouterManger.NvCallback callback) {
        // A null callback, or one already in the list by equals, is ignored, so no callback is
        // called twice for one event.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public void onFound(Postcard postcard) {
        // An exception thrown by one callback leaves the event undelivered to the callbacks after
        // it.
        for (RouterManger.NvCallback callback : callbacks) {
            callback.onFound(postcard);
        }
    }

    @Override
    public void onLost(Postcard postcard) {
        for (RouterManger.NvCallback callback : callbacks) {
            callback.onLost(postcard);
        }
    }

    @Override
    public void onArrival(Postcard postcard) {
        for (RouterManger.NvCallback callback : callbacks) {
            callback.onArrival(postcard);
        }
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        for (RouterManger.NvCallback callback : callbacks) {
            callback.onInterrupt(postcard);
        }
    }
}
