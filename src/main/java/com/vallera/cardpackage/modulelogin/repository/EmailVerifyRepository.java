/*
 * Wraps email verification calls: checking a verification code, sending a verification email, and
 * setting a payment password. Each call posts through ApiRequester and answers through the
 * callback.
 */
package com.vallera.cardpackage.modulelogin.repository;

import api.ApiRequester;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;
import com.vallera.cardpackage.modulebaselib.model.request.LoginReq;
import com.vallera.cardpackage.modulebaselib.model.request.SetPayPwdReq;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulelogin.model.request.VerifyUNameReq;

public class EmailVerifyRepository extends BaseModel {
    public void emailVerify(String email, boolean isHashCode, String verifyCode, String country, String pwd, String userName, String token, NetCallback callback) {
        // isHashCode chooses the verification type: true sends email_hash_code_type and false
        // sends email_link_type.
        LoginReq loginReq = LoginReq.getEmailCheckReq(VerifyUNameReq.VERIFY_PLATTYPE_EMAIL, userName, token, country, email, verifyCode, isHashCode? "email_hash_code_type":"email_link_type", pwd);
        ApiRequester.postLogin(loginReq, callback);
    }

    public void sendEmailVerify(String email, String category, NetCallback callback) {
        // The caller supplies the category, and the action is always verify.
        LoginReq loginVerifyReq = LoginReq.getLoginVerifyReq(VerifyUNameReq.VERIFY_PLATTYPE_EMAIL, category, email, "verify");
        ApiRequester.postLogin(loginVerifyReq, callback);
    }

    public void requestSetPayPwd(SetPayPwdReq req, NetCallback callback) {
        // The request is forwarded as the caller built it, with no fields added here.
        ApiRequester.setPayPwd(req, callback);
    }
}
