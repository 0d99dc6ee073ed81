// Stand-in for com.facebook.FacebookException from the Facebook SDK (an outside sign-in service
// that is not rebuilt here). The project only receives it in FacebookCallback.onError.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
