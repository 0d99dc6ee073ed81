// Stand-in for com.facebook.login.LoginResult from the Facebook SDK (an outside sign-in service that
// is not rebuilt here): the result of the stand-in LoginManager's sign-in. Only the members the
// project calls are declared.
package com.facebook.login;

import com.facebook.AccessToken;

public final class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
