/*
 * Maps an app-update response from JSON through Gson. It has the same update fields as
 * ConfigAppVersionUpdate plus version_code and version_tinker, and both extra fields are kept as
 * strings.
 */
package com.vallera.cardpackage.modulebaselib.model;

import com.google.gson.annotations.SerializedName;

public class ConfigAppVersionTinkerUpdate {
    @SerializedName("new_app_version")
    public String newAppVersion;

    //强制更新: force_update
    //建议更新: suggest_update
    //不更新:   latest_update
    @SerializedName("update_status")
    public String updateStatus;

    @SerializedName("update_title")
    public String updateTitle;

    @SerializedName("update_msg")
    public String updateMsg;

    @SerializedName("update_describe")
    public String updateDescribe;

    @SerializedName("download_url")
    public String downloadUrl;

    /**
     * Stored as a String, so any numeric comparison must parse it first.
     */
    @SerializedName("version_code")
    public String versionCode;

    //tinker
    @SerializedName("version_tinker")
    public String versionTinker;
}
