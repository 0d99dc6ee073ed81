// Stand-in for com.facebook.FacebookCallback from the Facebook SDK (an outside sign-in service that
// is not rebuilt here). Only the members the project implements are declared.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
