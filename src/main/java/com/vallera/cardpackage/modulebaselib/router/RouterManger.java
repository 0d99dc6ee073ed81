/*
 * Wraps ARouter navigation in a lazily created singleton and a fluent Builder. build(path) first
 * passes the path through verifyPermission, which returns it unchanged, then the Builder asks
 * ARouter for a Postcard. Each with* call adds its extra to that same Postcard and returns the
 * same Builder, so calls can be chained. One of the navigation overloads ends the chain. The
 * no-argument one refuses to navigate while the activity on top of the stack is
 * UnsupportRegionActivity. The Activity overloads pass a request code, and one of them adapts an
 * NvCallback to ARouter's NavigationCallback.
 */
package com.vallera.cardpackage.modulebaselib.router;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.vallera.cardpackage.modulebaselib.utils.ActivityStackUtil;

import navigation.RouterCallbackManager;

import java.io.Serializable;

public class RouterManger {

    /**
     * Has the same four events as ARouter's NavigationCallback; the three-argument navigation
     * forwards each event here unchanged.
     */
    public interface NvCallback {


        void onArrival(Postcard postcard);

        void onFound(Postcard postcard);

        void onInterrupt(Postcard postcard);

        void onLost(Postcard postcard);
    }

    private static RouterManger routerManger;

    /**
     * The first null check skips locking once the instance exists; the second check inside the
     * lock stops two threads that both saw null from each creating an instance.
     */
    public static RouterManger getInstance() {
        if (routerManger == null) {
            synchronized (RouterManger.class) {
                if (routerManger == null) {
                    routerManger = new RouterManger();
                }
            }
        }
        return routerManger;
    }


    /**
     * The Builder receives whatever verifyPermission returns; as that is the input path, the
     * Postcard is built for exactly the given path.
     */
    public Builder build(String path) {
        return new Builder(verifyPermission(path));
    }


    /**
     * Inner, non-static class, so a Builder needs a RouterManger instance; build() supplies the
     * singleton's.
     */
    public class Builder {
        private Postcard postcard;

        public Builder(String path) {
            postcard = ARouter.getInstance().build(path);
        }

        public Builder withAction(String action) {
            postcard.withAction(action);
            return this;
        }

        public Builder withBoolean(String key, boolean value) {
            postcard.withBoolean(key, value);
            return this;
        }

        public Builder withBundle(String key, Bundle value) {
            postcard.withBundle(key, value);
            return this;
        }

        public Builder withDouble(String key, Double value) {
            postcard.withDouble(key, value);
            return this;
        }

        public Builder withFlags(int flag) {
            postcard.withFlags(flag);
            return this;
        }

        public Builder withInt(String key, int value) {
            postcard.withInt(key, value);
            return this;
        }

        public Builder withLong(String key, long value) {
            postcard.withLong(key, value);
            return this;
        }

        public Builder withObject(String key, Object value) {
            postcard.withObject(key, value);
            return this;
        }

        public Builder withParcelable(String key, Parcelable value) {
            postcard.withParcelable(key, value);
            return this;
        }

        public Builder withSerializable(String key, Serializable value) {
            postcard.withSerializable(key, value);
            return this;
        }

        public Builder withString(String key, String value) {
            postcard.withString(key, value);
            return this;
        }

        public Builder withTransition(int enterAnim, int exitAnim) {
            postcard.withTransition(enterAnim, exitAnim);
            return this;
        }

        /**
         * Only this overload checks the top activity; the Activity overloads below navigate
         * regardless. When blocked it returns a new plain Object, so the result is non-null in
         * that case as well. Otherwise it navigates with a null context and
         * RouterCallbackManager's instance as the callback.
         */
        public Object navigation() {
            if (ActivityStackUtil.getTopActivity() != null && "UnsupportRegionActivity".equals(ActivityStackUtil.getTopActivity()
                    .getClass().getSimpleName())) {
                //如果是 不受限制地区 提示页面 直接返回
                return new Object();
            }
            return postcard.navigation(null, RouterCallbackManager.getInstance());
        }

        public void navigation(Activity mContext, int requestCode) {
            postcard.navigation(mContext, requestCode);
        }

        /**
         * Each ARouter event is passed to the same-named NvCallback method with the same Postcard;
         * callback is dereferenced only when an event fires, so a null callback fails at that
         * point rather than here.
         */
        public void navigation(Activity mContext, int requestCode, NvCallback callback) {
            postcard.navigation(mContext, requestCode, new NavigationCallback() {
                @Override
                public void onFound(Postcard postcard) {
                    callback.onFound(postcard);
                }

                @Override
                public void onLost(Postcard postcard) {
                    callback.onLost(postcard);
                }

                @Override
                public void onArrival(Postcard postcard) {
                    callback.onArrival(postcard);
                }

                @Override
                public void onInterrupt(Postcard postcard) {
                    callback.onInterrupt(postcard);
                }
            });
        }
    }

    /**
     * 返回要跳转的路径（目前原样返回）
     */
    public String verifyPermission(String path) {
        // Identity mapping: build("/main/CardInfoActivity") routes to "/main/CardInfoActivity",
        // and null in gives null out.
        return path;
    }

}
