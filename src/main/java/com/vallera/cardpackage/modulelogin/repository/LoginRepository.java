/*
 * Login repository for username checks, password, Google and Facebook logins, email checks and
 * verification emails. Each method builds a request, mostly a LoginReq tagged with a
 * VerifyUNameReq platform constant, and posts it through ApiRequester, so results arrive only
 * through the NetCallback. A shared instance is reached through getInstance.
 */
package com.vallera.cardpackage.modulelogin.repository;

import api.ApiRequester;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;
import com.vallera.cardpackage.modulebaselib.model.request.LoginReq;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulelogin.model.request.VerifyUNameReq;

public class LoginRepository extends BaseModel {

    private static volatile LoginRepository instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static LoginRepository getInstance() {
        if (instance == null)
            instance = new LoginRepository();
        return instance;
    }

    /**
     * The first argument becomes the username, so it can hold a phone number or an email depending
     * on type.
     */
    public void verifyUserName(String phone, String type, NetCallback callback) {
        VerifyUNameReq verifyUNameReq = new VerifyUNameReq(phone, type);
        ApiRequester.verifyUserName(verifyUNameReq, callback);
    }

    public void loginPwd(String userName, String pwd, NetCallback callback) {
        // Passes false as the last argument, whereas AccountUpdateRepository passes true for the
        // same login.
        LoginReq loginReq = LoginReq.getPwdLoginReq(VerifyUNameReq.VERIFY_PLATTYPE_EMAIL, userName, pwd, false);
        ApiRequester.postLogin(loginReq, callback);
    }

    public void setPwd(String email, String password, String userName, String token, String isNew, NetCallback callback) {

    }

    public void loginGoogle(String googleToken, NetCallback callback) {
        LoginReq loginReq = LoginReq.getGoogleLoginReq(VerifyUNameReq.VERIFY_PLATTYPE_GOOGLE, googleToken, false);
        ApiRequester.postLogin(loginReq, callback);
    }

    public void loginFb(String fbToken, NetCallback callback) {
        LoginReq loginReq = LoginReq.getFbLoginReq(VerifyUNameReq.VERIFY_PLATTYPE_FACEBOOK, fbToken, false);
        ApiRequester.postLogin(loginReq, callback);
    }

    public void emailVerify(String email, String userName, String token, NetCallback callback) {
        // Country, code and password are sent as empty strings, along with a fixed code type
        // string.
        LoginReq loginReq = LoginReq.getEmailCheckReq(VerifyUNameReq.VERIFY_PLATTYPE_EMAIL, userName, token, "", email, "", "midasbuy_code_type", "");
        ApiRequester.postLogin(loginReq, callback);
    }

    public void checkGoogle(String googleToken, NetCallback callback) {
        // Uses the Google check factory instead of the login one, but still posts to the login
        // endpoint.
        LoginReq loginReq = LoginReq.getGoogleCheckLoginReq(VerifyUNameReq.VERIFY_PLATTYPE_GOOGLE, googleToken, false);
        ApiRequester.postLogin(loginReq, callback);
    }

    public void sendFBEmailVerify(String email, String userName, NetCallback callback) {
        // Works like sendEmailVerify with category register, but also passes the username.
        LoginReq loginVerifyReq = LoginReq.getLoginFBVerifyReq(VerifyUNameReq.VERIFY_PLATTYPE_EMAIL, "register", email, "verify", userName);
        ApiRequester.postLogin(loginVerifyReq, callback);
    }

    public void sendEmailVerify(String email, String category, NetCallback callback) {
        // The caller supplies the category, and the action is always verify.
        LoginReq loginVerifyReq = LoginReq.getLoginVerifyReq(VerifyUNameReq.VERIFY_PLATTYPE_EMAIL, category, email, "verify");
        ApiRequester.postLogin(loginVerifyReq, callback);
    }
}
