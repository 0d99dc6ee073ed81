/*
 * Response to setting a payment password. Its data carries one verify token string, which is null
 * when the key is absent.
 */
package com.vallera.cardpackage.modulebaselib.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import com.google.gson.annotations.SerializedName;

public class SetPayPwdRes extends BaseResponseEntity {
    /*
     响应实体
     */
    @SerializedName("data")
    public SetPayPwdResData data;

    public class SetPayPwdResData {
        @SerializedName("verify_token")
        public String verifyToken;

    }
}
