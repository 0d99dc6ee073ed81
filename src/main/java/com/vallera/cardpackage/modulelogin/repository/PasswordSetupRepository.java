/*
 * Posts a password setup request through the login endpoint, using the same request shape as a
 * password reset.
 */
package com.vallera.cardpackage.modulelogin.repository;

import api.ApiRequester;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;
import com.vallera.cardpackage.modulebaselib.model.request.LoginReq;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;

public class PasswordSetupRepository extends BaseModel {
    public PasswordSetupRepository() {
    }

    public void setPwd(String pwd, String rePwd, String type, String configCode, String token, String emailVerify,boolean isHashCode, NetCallback callback) {
        // Uses the same mapping as the reset flow: true gives email_hash_code_type and false gives
        // email_link_type.
        LoginReq loginReq = LoginReq.getLoginPwdSetReq(pwd, rePwd, type, configCode, token, emailVerify, isHashCode?"email_hash_code_type":"email_link_type");
        ApiRequester.postLogin(loginReq, callback);
    }
}
