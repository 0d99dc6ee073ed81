/*
 * Login response model whose data carries the user profile, token, token expiry and verify token,
 * with three key strings beside it at the top level. getUserEntity always builds a fresh
 * UserEntity from data. toUserEntity either builds one or copies the fresh values onto an entity
 * the caller already holds, and marks the user logged in either way. toString prints the base
 * fields and data for logging.
 */
package com.vallera.cardpackage.modulebaselib.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import com.vallera.cardpackage.modulebaselib.db.entity.UserEntity;

import java.util.Arrays;

import com.google.gson.annotations.SerializedName;

public class LoginRes extends BaseResponseEntity {

    /**
     * These three keys sit at the top level of the JSON, not inside data, and nothing in this
     * class reads them.
     */
    @SerializedName("KeyClientPrivate")
    public String key_client_private;

    @SerializedName("KeyServerPublic")
    public String key_server_public;

    @SerializedName("KeyRule")
    public String key_rule;


    @SerializedName("data")
    public LoginData data;

    /**
     * Builds a new UserEntity from data, or returns null when data or user_info is missing. A null
     * platform_type becomes "", and isLogin is always passed as true.
     */
    public UserEntity getUserEntity() {
        UserEntity userEntity = null;
        // Both levels are checked because Gson leaves data and user_info null when their keys are
        // absent.
        if (data != null && data.user_info != null) {
            // Arrays.toString renders platform_type as bracketed, comma-separated text, so two
            // elements a and b are stored as "[a, b]". Arguments are positional and follow the
            // UserEntity constructor order: the three token fields come from data and the rest
            // from user_info.
            userEntity = new UserEntity(data.user_info.user_id, data.user_info.app_id, data.user_info.platform_type == null ? "" : Arrays.toString(data.user_info.platform_type), data.user_info.avatar, data.user_info.email, data.user_info.age, data.user_info.gender, data.user_info.user_name, data.user_info.language, data.user_info.country, data.user_info.time_zone, data.user_info.create_at, data.user_info.birthday, data.user_info.phone_number, data.token_expire_time, data.token,data.verify_token, true,data.user_info.setPaypwd,data.user_info.setEmail,data.user_info.setPhone,data.user_info.setBiology, data.user_info.setPwd, data.user_info.setAppbindcard, data.user_info.loginType);
        }

        return userEntity;
    }

    /**
     * With a null argument, this builds a new entity the same way getUserEntity does, or returns
     * null when data or user_info is missing. With a non-null argument, it updates that same
     * object and returns it. userId and appId are kept, while the profile, the token fields and
     * the four set flags below are overwritten, and isLogin becomes true.
     */
    public UserEntity toUserEntity(UserEntity userEntity) {
        UserEntity userEntity1 = null;
        if (userEntity == null && data != null && data.user_info != null) {
            userEntity1 = new UserEntity(data.user_info.user_id, data.user_info.app_id, data.user_info.platform_type != null ? Arrays.toString(data.user_info.platform_type) : "", data.user_info.avatar, data.user_info.email, data.user_info.age, data.user_info.gender, data.user_info.user_name, data.user_info.language, data.user_info.country, data.user_info.time_zone, data.user_info.create_at, data.user_info.birthday, data.user_info.phone_number, data.token_expire_time, data.token,data.verify_token, true, data.user_info.setPaypwd,data.user_info.setEmail,data.user_info.setPhone,data.user_info.setBiology, data.user_info.setPwd, data.user_info.setAppbindcard, data.user_info.loginType);
            return userEntity1;
        }else if(userEntity!=null){
            // Same platform_type formatting as in construction, so a refreshed entity stores it in
            // the same form.
            userEntity.platformType = data.user_info.platform_type != null ? Arrays.toString(data.user_info.platform_type) : "";
            userEntity.avatar = data.user_info.avatar;
            userEntity.email = data.user_info.email;
            userEntity.age = data.user_info.age;
            userEntity.gender = data.user_info.gender;
            userEntity.userName = data.user_info.user_name;
            userEntity.language = data.user_info.language;
            userEntity.country = data.user_info.country;
            userEntity.timeZone = data.user_info.time_zone;
            userEntity.createAt = data.user_info.create_at;
            userEntity.birthday = data.user_info.birthday;
            userEntity.phoneNumber = data.user_info.phone_number;
            userEntity.tokenExpireTime = data.token_expire_time;
            userEntity.token = data.token;
            userEntity.verifyToken = data.verify_token;
            userEntity.isLogin = true;
            userEntity.setPaypwd = data.user_info.setPaypwd;
            userEntity.setEmail = data.user_info.setEmail;
            userEntity.setPhone = data.user_info.setPhone;
            userEntity.setBiology = data.user_info.setBiology;

            return userEntity;
        }else{
            return null;
        }

    }

    /**
     * Includes data through LoginData.toString, printing null when data is absent.
     */
    @Override
    public String toString() {
        return "LoginRes{" +
                "ret=" + ret +
                ", err_info='" + err_info + '\'' +
                ", err_code='" + err_code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + (data == null ? null : data.toString()) +
                '}';
    }

    public class LoginData {

        @SerializedName("user_info")
        public UserInfoEntity user_info;

        @SerializedName("token_expire_time")
        public String token_expire_time;

        @SerializedName("token")
        public String token;

        @SerializedName("verify_token")
        public String verify_token;

        @Override
        public String toString() {
            return "LoginData{" +
                    "user_info=" + (user_info == null ? null : user_info.toString()) +
                    ", token_expire_time='" + token_expire_time + '\'' +
                    ", token='" + token + '\'' +
                    ", verify_token='" + verify_token + '\'' +
                    '}';
        }
    }


}
