/*
 * Model layer for the payment settings screen, which can clear a red point marker and set the
 * payment password.
 */
package com.vallera.cardpackage.modulesetting.repository;

import api.RequestApi;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;
import com.vallera.cardpackage.modulebaselib.model.request.DeleteRedPointReq;
import com.vallera.cardpackage.modulebaselib.model.request.SetPayPwdReq;
import com.vallera.cardpackage.modulebaselib.network.ApiClient;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;

/**
 * Description : PaymentSetting页面的模型层
 */

public class PaymentSettingRepository extends BaseModel {


    /**
     * Same call as in AccountPasswordRepository: the id is wrapped in a DeleteRedPointReq and sent
     * through ApiClient.
     */
    public void requestDeleteRedPoint(String id, NetCallback callback) {
        ApiClient.requestDeleteRedPoint(new DeleteRedPointReq(id), callback);
    }

    // 设置支付密码
    public void requestSetPayPwd(SetPayPwdReq req, NetCallback callback) {
        // Forwards the caller's request unchanged to RequestApi, the same path
        // ChangePasscodeRepository uses.
        RequestApi.setPayPassword(req, callback);
    }
}
