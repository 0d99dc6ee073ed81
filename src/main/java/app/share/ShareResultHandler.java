package app.share;

import android.os.Bundle;

import platform.AppCall;

import com.facebook.n_2;
import com.facebook.q_2;

/**
 * 用户分享相关回调
 */
public abstract class ShareResultHandler {

    /**
     * Set once at construction and never replaced.
     */
    private final n_2 callback;

    public ShareResultHandler(n_2 callback) {
        this.callback = callback;
    }

    public abstract void onSuccess(AppCall appCall, Bundle results);

    public abstract void onCancel(AppCall appCall);

    public abstract void onError(AppCall appCall, q_2 error);
}
