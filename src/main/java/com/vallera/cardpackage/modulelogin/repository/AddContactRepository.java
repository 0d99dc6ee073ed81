/*
 * Requests a verification email for a new contact address through the login endpoint.
 */
package com.vallera.cardpackage.modulelogin.repository;

import api.ApiRequester;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;
import com.vallera.cardpackage.modulebaselib.model.request.LoginReq;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulelogin.model.request.VerifyUNameReq;

public class AddContactRepository extends BaseModel {

    public void sendEmailVerify(String email, NetCallback callback) {
        // The category is fixed to register and the action to verify, whereas
        // EmailVerifyRepository lets the caller choose the category.
        LoginReq loginVerifyReq = LoginReq.getLoginVerifyReq(VerifyUNameReq.VERIFY_PLATTYPE_EMAIL, "register", email, "verify");
        ApiRequester.postLogin(loginVerifyReq, callback);
    }
}
