/*
 * Base for share-result handling: it stores a FacebookCallback given at construction and leaves
 * subclasses to handle a share AppCall's success with its result Bundle, cancellation or
 * FacebookException.
 */
package app.share;

import android.os.Bundle;

import com.facebook.internal.AppCall;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

/**
 * 用户分享相关回调
 */
public abstract class ShareResultHandler {

    private final FacebookCallback callback;

    public ShareResultHandler(FacebookCallback callback) {
        this.callback = callback;
    }

    public abstract void onSuccess(AppCall appCall, Bundle results);

    public abstract void onCancel(AppCall appCall);

    public abstract void onError(AppCall appCall, FacebookException error);
}
