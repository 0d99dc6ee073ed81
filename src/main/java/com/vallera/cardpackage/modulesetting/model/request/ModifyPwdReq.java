/*
 * Request body for changing the login password, carrying the new and old passwords under their
 * JSON keys.
 */
package com.vallera.cardpackage.modulesetting.model.request;

import com.vallera.cardpackage.modulebaselib.model.SecurityManager;
import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import com.google.gson.annotations.SerializedName;

/**
 * Description : 修改登录密码请求的请求体封装
 */

public class ModifyPwdReq extends BaseRequestEntity {

    @SerializedName("new_password")
    public String new_password;
    @SerializedName("old_password")
    public String old_password;



    /**
     * Both passwords go through SecurityManager's RSA encryption before being stored, so the
     * fields hold encrypted values, not the plain text passed in; the new password is encrypted
     * first.
     */
    public static ModifyPwdReq getModifyPwdReq(String newPwd, String oldPwd)   {
        ModifyPwdReq modifyPwdReq = new ModifyPwdReq();
        modifyPwdReq.new_password = SecurityManager.getInstance().RSAEncryptPwd(newPwd);
        modifyPwdReq.old_password = SecurityManager.getInstance().RSAEncryptPwd(oldPwd);
        return modifyPwdReq;
    }



}
