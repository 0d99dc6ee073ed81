package com.vallera.cardpackage.modulemain.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import r4.c_2;

public class GetRoleInfoRes extends BaseResponseEntity {
    @c_2("data")
    public RoleInfoData data;

    /**
     * Non-static inner classes, so each instance needs and keeps a reference to an enclosing
     * GetRoleInfoRes.
     */
    public class RoleInfo {
        @c_2("error_info")
        public String errorInfo;
        @c_2("openid")
        public String openid;
        @c_2("role_id")
        public String roleId;
        @c_2("role_name")
        public String roleName;
        @c_2("reg_time")
        public String regTime;
        @c_2("user_country")
        public String userCountry;
        @c_2("user_level")
        public String userLevel;
        @c_2("online_time")
        public String onlineTime;
    }

    public class RoleInfoData {
        /**
         * The payload is a single String, not a RoleInfo object.
         */
        @c_2("data")
        public String data;
    }
}
