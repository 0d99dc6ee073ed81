// Stand-in for com.facebook.login.LoginManager from the Facebook SDK. Facebook sign-in is an outside
// sign-in service that is not rebuilt here, so no Facebook account is ever signed in: a log-in
// request ends at once as cancelled (FacebookCallback.onCancel, as when the user closes the Facebook
// dialog) and never yields a token. Only the members the project calls are declared.
package com.facebook.login;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new WeakHashMap<>();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        callbacks.remove(callbackManager);
    }

    public void logInWithReadPermissions(Fragment fragment, CallbackManager callbackManager,
            Collection<String> permissions) {
        FacebookCallback<LoginResult> callback = callbacks.get(callbackManager);
        if (callback != null) {
            callback.onCancel();
        }
    }

    public void logOut() {
    }
}
