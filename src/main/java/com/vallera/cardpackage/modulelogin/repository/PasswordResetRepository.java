/*
 * Posts a password reset request built from the new password, its repeat, and the email
 * verification details.
 */
package com.vallera.cardpackage.modulelogin.repository;

import api.ApiRequester;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;
import com.vallera.cardpackage.modulebaselib.model.request.LoginReq;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;

public class PasswordResetRepository extends BaseModel {
    public void setPwd(String pwd, String rePwd, String type, String configCode, String token, String emailVerify, boolean isHashCode, NetCallback callback) {
        // isHashCode picks email_hash_code_type when true and email_link_type when false.
        LoginReq loginReq = LoginReq.getLoginPwdSetReq(pwd, rePwd, type, configCode, token, emailVerify, isHashCode?"email_hash_code_type":"email_link_type");
        ApiRequester.postLogin(loginReq, callback);
    }
}
