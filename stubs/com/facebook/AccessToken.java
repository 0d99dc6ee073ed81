// Stand-in for com.facebook.AccessToken from the Facebook SDK. Facebook sign-in is an outside
// sign-in service that is not rebuilt here, so no Facebook account is ever signed in: there is no
// current token. Only the members the project calls are declared.
package com.facebook;

public final class AccessToken {
    private final String token;
    private final boolean expired;

    AccessToken(String token, boolean expired) {
        this.token = token;
        this.expired = expired;
    }

    /** The signed-in account's token; with no Facebook account signed in, always null. */
    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public String getToken() {
        return token;
    }

    public boolean isExpired() {
        return expired;
    }
}
