/*
 * Response of a token refresh. data holds the new token, its expiry time and the user profile, and
 * toUserEntity flattens these into a single UserEntity.
 */
package com.vallera.cardpackage.modulelogin.model.response;

import com.vallera.cardpackage.modulebaselib.model.response.UserInfoEntity;
import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import com.vallera.cardpackage.modulebaselib.db.entity.UserEntity;

import java.util.Arrays;

import com.google.gson.annotations.SerializedName;

public class RefreshTokenRes extends BaseResponseEntity {
    @SerializedName("data")
    public RefreshTokenData data;

    /**
     * Non-static inner class. Each field is filled from the JSON key named in its annotation.
     */
    public class RefreshTokenData {
        @SerializedName("token_expire_time")
        public String token_expire_time;
        @SerializedName("user_info")
        public UserInfoEntity userInfoEntity;
        @SerializedName("token")
        public String token;
    }

    /**
     * Returns null when data or user_info is missing, so callers must check the result. Token and
     * expiry come from data, and every other value comes from user_info.
     */
    public UserEntity toUserEntity() {
        if (data == null || data.userInfoEntity == null) {
            return null;
        } else {
            // platform_type is an array turned into text: an array of email and phone becomes
            // "[email, phone]", and a null array becomes "". The empty string and true arguments
            // are fixed here and are not read from the response.
            UserEntity userEntity = new UserEntity(
                    data.userInfoEntity.user_id,
                    data.userInfoEntity.app_id,
                    data.userInfoEntity.platform_type == null ? "" : Arrays.toString(data.userInfoEntity.platform_type),
                    data.userInfoEntity.avatar,
                    data.userInfoEntity.email,
                    data.userInfoEntity.age,
                    data.userInfoEntity.gender,
                    data.userInfoEntity.user_name,
                    data.userInfoEntity.language,
                    data.userInfoEntity.country,
                    data.userInfoEntity.time_zone,
                    data.userInfoEntity.create_at,
                    data.userInfoEntity.birthday,
                    data.userInfoEntity.phone_number,
                    data.token_expire_time,
                    data.token,
                    "",
                    true,
                    data.userInfoEntity.setPaypwd,
                    data.userInfoEntity.setEmail,
                    data.userInfoEntity.setPhone,
                    data.userInfoEntity.setBiology,
                    data.userInfoEntity.setPwd,
                    data.userInfoEntity.setAppbindcard,
                    data.userInfoEntity.loginType
            );
            return userEntity;
        }
    }
}
