// Stand-in for com.facebook.AccessToken from the Facebook SDK. Facebook sign-in is an outside
// sign-in service that is not rebuilt here: its one stand-in account signs in through LoginManager,
// and its token names that account ("standin-facebook|id|e-mail|expiry ms", which the stand-in
// backend reads). Only the members the project calls are declared.
package com.facebook;

public final class AccessToken {
    private final String token;
    private final boolean expired;

    public AccessToken(String token, boolean expired) {
        this.token = token;
        this.expired = expired;
    }

    private static AccessToken current;

    /** The signed-in account's token; null when no account is signed in. */
    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public String getToken() {
        return token;
    }

    public boolean isExpired() {
        return expired;
    }
}
