/*
 * Model layer that sends a login password change to the server.
 */
package com.vallera.cardpackage.modulesetting.repository;

import api.RequestApi;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulesetting.model.request.ModifyPwdReq;

/**
 * Description : 账户相关逻辑处理
 */

public class ChangeLoginPasswordRepository extends BaseModel {

    // 确认修改登录密码
    public void requestModifyPwd(String newPwd, String oldPwd, NetCallback callback) {
        // Argument order matters: the new password comes first, and ModifyPwdReq encrypts both
        // before RequestApi sends them; the caller gets the outcome only through the callback.
        RequestApi.modifyPassword(ModifyPwdReq.getModifyPwdReq(newPwd, oldPwd), callback);
    }


}
