/*
 * Response whose data object carries one string, itself keyed data. RoleInfo declares the role
 * fields as plain strings: openid, role id and name, registration time, country, level, online
 * time and error info.
 */
package com.vallera.cardpackage.modulemain.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import com.google.gson.annotations.SerializedName;

public class GetRoleInfoRes extends BaseResponseEntity {
    @SerializedName("data")
    public RoleInfoData data;

    /**
     * A non-static inner class, so each instance keeps a reference to an enclosing GetRoleInfoRes,
     * and every field starts null.
     */
    public class RoleInfo {
        @SerializedName("error_info")
        public String errorInfo;
        @SerializedName("openid")
        public String openid;
        @SerializedName("role_id")
        public String roleId;
        @SerializedName("role_name")
        public String roleName;
        @SerializedName("reg_time")
        public String regTime;
        @SerializedName("user_country")
        public String userCountry;
        @SerializedName("user_level")
        public String userLevel;
        @SerializedName("online_time")
        public String onlineTime;
    }

    public class RoleInfoData {
        @SerializedName("data")
        public String data;
    }
}
