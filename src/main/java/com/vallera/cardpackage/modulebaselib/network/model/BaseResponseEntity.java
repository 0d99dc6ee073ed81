/*
 * Common response envelope parsed by Gson: ret carries the outcome, 0 meaning success, and build
 * creates one locally with the same shape.
 */
package com.vallera.cardpackage.modulebaselib.network.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BaseResponseEntity implements Serializable {

    /**
     * 登录异常
     */
    public static final int RET_LOGIN_ERR = 13;

    public static BaseResponseEntity build(int ret, String errCode, String msg) {
        BaseResponseEntity baseResponseEntity = new BaseResponseEntity();
        baseResponseEntity.ret = ret;
        baseResponseEntity.err_code = errCode;
        baseResponseEntity.msg = msg;
        return baseResponseEntity;
    }


    @SerializedName("ret")
    public Integer ret;
    /**
     * Filled from the JSON key "name", not "err_code".
     */
    @SerializedName("name")
    public String err_code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("err_info")
    public String err_info;
    @SerializedName("request_id")
    public String request_id;

    public boolean isSuccess() {
        // Only ret equal to 0 counts as success; RET_LOGIN_ERR and every other value are failures.
        return ret == 0;
    }
}
