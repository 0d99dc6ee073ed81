/*
 * Sends login requests for Facebook, Google and password accounts. Each request is built by a
 * LoginReq factory, posted through ApiRequester.postLogin, and its result is delivered to the
 * given callback.
 */
package com.vallera.cardpackage.modulelogin.repository;

import api.ApiRequester;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;
import com.vallera.cardpackage.modulebaselib.model.request.LoginReq;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulelogin.model.request.VerifyUNameReq;

public class AccountUpdateRepository extends BaseModel {
    public void loginFb( String fbToken, NetCallback callback) {
        // The last argument is true here, while the same-named logins in LoginRepository pass
        // false.
        LoginReq loginReq = LoginReq.getFbLoginReq(VerifyUNameReq.VERIFY_PLATTYPE_FACEBOOK, fbToken, true);
        ApiRequester.postLogin(loginReq, callback);
    }

    public void loginGoogle(String googleToken, NetCallback callback) {
        LoginReq loginReq = LoginReq.getGoogleLoginReq(VerifyUNameReq.VERIFY_PLATTYPE_GOOGLE, googleToken, true);
        ApiRequester.postLogin(loginReq, callback);
    }

    public void loginPwd(String pwd, String userName, NetCallback callback) {
        // Arguments go to the factory in the order pwd, then userName.
        LoginReq loginReq = LoginReq.getPwdLoginReq(VerifyUNameReq.VERIFY_PLATTYPE_EMAIL, pwd, userName, true);
        ApiRequester.postLogin(loginReq, callback);
    }
}
