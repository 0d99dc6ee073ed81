/*
 * Sends token verification and token refresh requests, each with the token type "temp", and passes
 * the server reply to the callback.
 */
package com.vallera.cardpackage.modulelogin.repository;

import api.ApiRequester;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulelogin.model.request.RefreshTokenReq;
import com.vallera.cardpackage.modulelogin.model.request.TokenVerifyReq;

public class TokenLoginRepository extends BaseModel {


    private static final String TAG = "TokenLoginRepository";

    public void requestTokenVerify(String token, NetCallback callback){
        // Builds the request from the base-class token plus the fixed type, then posts it to the
        // verify endpoint.
        TokenVerifyReq tokenVerifyReq = TokenVerifyReq.getTokenVerifyReq(token, "temp");
        ApiRequester.verifyToken(tokenVerifyReq, callback);
    }

    public void requestRefreshToken(String token, NetCallback callback){
        // Both methods hard-code the same token type, so only the token changes between calls.
        RefreshTokenReq refreshTokenReq = RefreshTokenReq.getRefreshTokenReq(token, "temp");
        ApiRequester.refreshToken(refreshTokenReq, callback);
    }

}
