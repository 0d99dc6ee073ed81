/*
 * Passes a prepared pay-password request unchanged to PayApi.requestSetPayPwd with the caller's
 * callback. No fields are set or checked here.
 */
package com.vallera.cardpackage.modulepay.repository;

import api.PayApi;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;
import com.vallera.cardpackage.modulebaselib.model.request.SetPayPwdReq;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;

public class PayPasscodeResetRepository extends BaseModel {

    public void requestSetPayPwd(SetPayPwdReq setPayPwdReq, NetCallback callback){

        PayApi.requestSetPayPwd(setPayPwdReq, callback);
    }

}
