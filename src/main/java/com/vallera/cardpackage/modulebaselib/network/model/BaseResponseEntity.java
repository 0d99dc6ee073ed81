package com.vallera.cardpackage.modulebaselib.network.model;

import java.io.Serializable;

import r4.c_2;

public class BaseResponseEntity implements Serializable {

    /**
     * 登录异常
     */
    public static final int RET_LOGIN_ERR = 13;

    /**
     * Builds a response locally; err_info and request_id stay null.
     */
    public static BaseResponseEntity build(int ret, String errCode, String msg) {
        BaseResponseEntity baseResponseEntity = new BaseResponseEntity();
        baseResponseEntity.ret = ret;
        baseResponseEntity.err_code = errCode;
        baseResponseEntity.msg = msg;
        return baseResponseEntity;
    }


    @c_2("ret")
    public Integer ret;
    /**
     * Tagged "name", not "err_code".
     */
    @c_2("name")
    public String err_code;
    @c_2("msg")
    public String msg;
    @c_2("err_info")
    public String err_info;
    @c_2("request_id")
    public String request_id;

    /**
     * Only ret == 0 counts as success; ret is unboxed, so it must be set first.
     */
    public boolean isSuccess() {
        return ret == 0;
    }
}
