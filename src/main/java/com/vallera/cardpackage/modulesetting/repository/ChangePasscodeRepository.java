/*
 * Model layer for changing the payment passcode, passing a request built by the caller straight
 * through.
 */
package com.vallera.cardpackage.modulesetting.repository;

import api.RequestApi;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;
import com.vallera.cardpackage.modulebaselib.model.request.SetPayPwdReq;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;

/**
 * Description : 密码设置请求模型
 */

public class ChangePasscodeRepository extends BaseModel {

    // 设置支付密码
    public void requestSetPayPwd(SetPayPwdReq req, NetCallback callback) {
        // Nothing is checked or changed here; the caller's request and callback go to RequestApi
        // as given.
        RequestApi.setPayPassword(req, callback);
    }

}
