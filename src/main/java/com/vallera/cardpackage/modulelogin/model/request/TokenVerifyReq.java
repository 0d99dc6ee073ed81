/*
 * Request body for verifying a token. The static factory fills in the token and its type, and
 * toString prints every field, including the ones inherited from the base request.
 */
package com.vallera.cardpackage.modulelogin.model.request;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import com.google.gson.annotations.SerializedName;

public class TokenVerifyReq extends BaseRequestEntity {
    @SerializedName("token_type")
    public String tokenType;

    /**
     * Both values are stored as passed, so a null token is sent as null.
     */
    public static TokenVerifyReq getTokenVerifyReq(String token,String tokenType){
        TokenVerifyReq tokenVerifyReq = new TokenVerifyReq();
        tokenVerifyReq.tokenType = tokenType;
        tokenVerifyReq.token = token;
        return tokenVerifyReq;
    }

    /**
     * Fields not declared here, such as appid, request_id and rc_extra, come from the base request
     * class and print in the same quoted form.
     */
    @Override
    public String toString() {
        return "TokenVerifyReq{" +
                "appid='" + appid + '\'' +
                ", device_info='" + device_info + '\'' +
                ", version='" + version + '\'' +
                ", language='" + language + '\'' +
                ", endpoint_type='" + endpoint_type + '\'' +
                ", request_id='" + request_id + '\'' +
                ", token='" + token + '\'' +
                ", rc_extra='" + rc_extra + '\'' +
                ", tokenType='" + tokenType + '\'' +
                '}';
    }
}
