package com.vallera.cardpackage.modulebaselib.model;

import r4.c_2;

/**
 * updateStatus is free text. A null value, or any value besides the three constants, matches none
 * of them.
 */
public class ConfigAppVersionUpdate {
    @c_2("new_app_version")
    public String newAppVersion;

    //强制更新
    public static final String STATUS_FORCE = "force_update";
    //建议更新
    public static final String STATUS_SUGGEST = "suggest_update";
    //不更新
    public static final String STATUS_LATEST = "latest_update";

    @c_2("update_status")
    public String updateStatus;

    @c_2("update_title")
    public String updateTitle;

    @c_2("update_msg")
    public String updateMsg;

    @c_2("update_describe")
    public String updateDescribe;

    @c_2("download_url")
    public String downloadUrl;
}
