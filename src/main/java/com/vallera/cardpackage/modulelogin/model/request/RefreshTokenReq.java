/*
 * Builds the request body for a token refresh call, adding a token type beside the token field
 * inherited from the base request.
 */
package com.vallera.cardpackage.modulelogin.model.request;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import com.google.gson.annotations.SerializedName;

public class RefreshTokenReq extends BaseRequestEntity {
    /**
     * Gson writes this field under the JSON key token_type.
     */
    @SerializedName("token_type")
    public String tokenType;

    /**
     * Sets both fields as given, with no null or empty check.
     */
    public static RefreshTokenReq getRefreshTokenReq(String token,String tokenType){
        RefreshTokenReq refreshTokenReq = new RefreshTokenReq();
        refreshTokenReq.tokenType = tokenType;
        refreshTokenReq.token = token;
        return refreshTokenReq;
    }
}
