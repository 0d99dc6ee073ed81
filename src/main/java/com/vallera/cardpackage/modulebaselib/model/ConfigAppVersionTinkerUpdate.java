package com.vallera.cardpackage.modulebaselib.model;

import r4.c_2;

/**
 * Carries the same fields as ConfigAppVersionUpdate plus versionCode and versionTinker. The status
 * constants are only declared in ConfigAppVersionUpdate.
 */
public class ConfigAppVersionTinkerUpdate {
    @c_2("new_app_version")
    public String newAppVersion;

    //强制更新: force_update
    //建议更新: suggest_update
    //不更新:   latest_update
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

    /**
     * Held as a string, so it must be parsed before any numeric comparison.
     */
    @c_2("version_code")
    public String versionCode;

    //tinker
    @c_2("version_tinker")
    public String versionTinker;
}
