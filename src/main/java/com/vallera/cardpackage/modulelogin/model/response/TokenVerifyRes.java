/*
 * Response of a token verification, holding the user profile and the token expiry time, with
 * toString methods that print the whole nested response.
 */
package com.vallera.cardpackage.modulelogin.model.response;

import com.vallera.cardpackage.modulebaselib.model.response.UserInfoEntity;
import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import com.google.gson.annotations.SerializedName;

public class TokenVerifyRes extends BaseResponseEntity {
    @SerializedName("data")
    public TokenVerifyData data;

    /**
     * Unlike the refresh response, this data has no token field, only user_info and
     * token_expire_time.
     */
    public class TokenVerifyData {
        @SerializedName("user_info")
        public UserInfoEntity user_info;
        @SerializedName("token_expire_time")
        public String token_expire_time;

        @Override
        public String toString() {
            // The explicit null check keeps user_info.toString from being called on a missing
            // profile.
            return "TokenVerifyData{" +
                    "user_info=" + (user_info==null ? null : user_info.toString()) +
                    ", token_expire_time='" + token_expire_time + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        // ret, err_info, err_code, msg and request_id are inherited from the base response. A
        // missing data object prints as null.
        return "TokenVerifyRes{" +
                "ret=" + ret +
                ", err_info='" + err_info + '\'' +
                ", err_code='" + err_code + '\'' +
                ", msg='" + msg + '\'' +
                ", request_id='" + request_id + '\'' +
                ", data=" + (data==null ? null : data.toString())+
                '}';
    }
}
