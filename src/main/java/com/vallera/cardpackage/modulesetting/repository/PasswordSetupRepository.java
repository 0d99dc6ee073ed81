/*
 * Model layer that resets the login password by building a LoginReq from the form values plus a
 * mail type.
 */
package com.vallera.cardpackage.modulesetting.repository;

import api.RequestApi;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;
import com.vallera.cardpackage.modulebaselib.model.request.LoginReq;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;

/**
 * Description : 密码设置请求模型
 */

public class PasswordSetupRepository extends BaseModel {

    // 重新设置登录密码
    public void setPwd(String username, String countryCode, String password, String confirmPassword, String otp,
                       String email, String sessionId, boolean isLinkTypeEnable, NetCallback callback) {
        // The mail type comes from the flag: true selects "email_hash_code_type" and false selects
        // "email_link_type".
        String mailType;
        if (isLinkTypeEnable) {
            mailType = "email_hash_code_type";
        } else {
            mailType = "email_link_type";
        }

        // All other arguments pass in the same order to LoginReq.getLoginPwdReq, with mailType
        // last, and the callback receives the result.
        RequestApi.setLoginPassword(LoginReq.getLoginPwdReq(username, countryCode, password, confirmPassword, otp,
                email, sessionId, mailType), callback);
    }

}
