/*
 * Result of a username check that tells the client which steps come next: registration, contact
 * binding, Google or Facebook binding, update, and whether a password is set. Each step is an int
 * flag where 0 means the step is needed and 1 means it is not.
 */
package com.vallera.cardpackage.modulelogin.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import com.google.gson.annotations.SerializedName;

public class VerifyUNameRes extends BaseResponseEntity {
    // 是否需要注册
    public static final int REGISTER_NEED = 0;// 0：需要
    public static final int REGISTER_NEEDLESS = 1;//1：不需要
    // 是否需要绑定联系方式
    public static final int BIND_NEED = 0;//0：需要
    public static final int BIND_NEEDLESS = 1;//1：不需要
    // 是否需要三方绑定
    public static final int BIND_GOOGLE_NEED = 0;//0：需要
    public static final int BIND_GOOGLE_NEEDLESS = 1;//1：不需要
    public static final int BIND_FB_NEED = 0;//0：需要
    public static final int BIND_FB_NEEDLESS = 1;//1：不需要
    // 是否需要更新 0：需要
    public static final int UPDATE_NEED = 0;
    public static final int UPDATE_NEEDLESS = 1;// 1：不需要
    //是否设置密码
    public static final int PASSWORD_NONE = 0;// 0：无密码
    public static final int PASSWORD_HAVE = 1;// 1：有密码
    /**
     * The value equals the constant's name.
     */
    public static final String CARDIN_ACCOUNT_GOOGLE_EXPIRED_REGION = "CARDIN_ACCOUNT_GOOGLE_EXPIRED_REGION";

    @SerializedName("data")
    public VerifyUNameData data;

    /**
     * An int flag missing from the JSON stays 0, which reads as "needed", or as "no password" for
     * password.
     */
    public class VerifyUNameData {
        @SerializedName("register")
        public int register;//是否需要注册
        @SerializedName("bind_contact")
        public int bind_contact;
        @SerializedName("bind_google")
        public int bind_google;
        @SerializedName("bind_app_google")
        public int bind_app_google;
        @SerializedName("bind_facebook")
        public int bind_facebook;
        @SerializedName("update")
        public int update;//是否需要更新 0：需要
        @SerializedName("user_agreement_url")
        public String user_agreement_url;
        @SerializedName("user_privacy_url")
        public String user_privacy_url;
        @SerializedName("password")
        public int password;

    }
}
