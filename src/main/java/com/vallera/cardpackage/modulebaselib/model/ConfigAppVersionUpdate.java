/*
 * Maps an app-update response from JSON through Gson. updateStatus is meant to hold one of the
 * three STATUS constants, which are static and so are not serialized by Gson.
 */
package com.vallera.cardpackage.modulebaselib.model;

import com.google.gson.annotations.SerializedName;

public class ConfigAppVersionUpdate {
    @SerializedName("new_app_version")
    public String newAppVersion;

    //强制更新
    public static final String STATUS_FORCE = "force_update";
    //建议更新
    public static final String STATUS_SUGGEST = "suggest_update";
    //不更新
    public static final String STATUS_LATEST = "latest_update";

    /**
     * A value outside the three constants is stored as received.
     */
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
}
