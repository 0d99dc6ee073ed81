/*
 * Request body for checking a username against a login platform. The caller pairs a username with
 * a platform type, usually one of the constants below, and both are sent under their JSON keys.
 */
package com.vallera.cardpackage.modulelogin.model.request;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import com.google.gson.annotations.SerializedName;

public class VerifyUNameReq extends BaseRequestEntity {
    /**
     * These are the platform_type values that the repositories pass when they build requests.
     */
    public static final String VERIFY_PLATTYPE_EMAIL = "email";
    public static final String VERIFY_PLATTYPE_PHONE = "phone";
    public static final String VERIFY_PLATTYPE_GOOGLE = "google_app";
    public static final String VERIFY_PLATTYPE_FACEBOOK = "facebook_app";

    /**
     * The values are stored unchecked, so platType need not be one of the constants above.
     */
    public VerifyUNameReq(String username,String platType){
        this.username = username;
        this.platform_type = platType;
    }
    @SerializedName("username")
    public String username;
    @SerializedName("platform_type")
    public String platform_type;

    /**
     * Prints the inherited base fields first, then username and platform_type.
     */
    @Override
    public String toString() {
        return "VerifyUNameReq{" +
                "appid='" + appid + '\'' +
                ", device_info='" + device_info + '\'' +
                ", version='" + version + '\'' +
                ", language='" + language + '\'' +
                ", endpoint_type='" + endpoint_type + '\'' +
                ", request_id='" + request_id + '\'' +
                ", token='" + token + '\'' +
                ", username='" + username + '\'' +
                ", platform_type='" + platform_type + '\'' +
                '}';
    }
}
