/*
 * Common body of outgoing requests, serialized by Gson under the names in its SerializedName
 * annotations. Every field except rc_extra is filled when an instance is constructed, so each new
 * object carries the app id, the version name and code, the current user's token and a device
 * snapshot taken at that moment. Reusing one instance reuses its request_id and token, so build a
 * new object to get fresh values.
 */
package com.vallera.cardpackage.modulebaselib.network.model;

import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.utils.AppInfoUtils;
import com.vallera.cardpackage.modulebaselib.utils.DeviceUtils;
import com.vallera.cardpackage.modulebaselib.utils.GlobalData;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;

import com.google.gson.annotations.SerializedName;

public class BaseRequestEntity {
    @SerializedName("appid")
    public String appid = GlobalData.signKey;
    @SerializedName("device_info")
    public DeviceInfoEntity device_info;
    @SerializedName("version")
    public String version = AppInfoUtils.getVersionName(UiUtils.getAppContext());
    @SerializedName("version_code")
    public String versionCode = AppInfoUtils.getVersionCode(UiUtils.getAppContext()) + "";
    @SerializedName("language")
    public String language = "EN";
    @SerializedName("endpoint_type")
    public String endpoint_type = "android";
    /**
     * Differs per instance: the device GUID, an underscore, then the construction time in
     * milliseconds.
     */
    @SerializedName("request_id")
    public String request_id = DeviceUtils.getGuid() + "_" + System.currentTimeMillis();
    /**
     * Empty string rather than null when UserInfoConfig holds no user entity.
     */
    @SerializedName("token")
    public String token = UserInfoConfig.getInstance().getUserEntity() != null ? UserInfoConfig.getInstance().getUserEntity().token : "";
    @SerializedName("rc_extra")
    public String rc_extra;

    public BaseRequestEntity() {
        device_info = new DeviceInfoEntity();
    }

    @Override
    public String toString() {
        return "BaseRequestEntity{" +
                "appid='" + appid + '\'' +
                ", device_info='" + device_info + '\'' +
                ", version='" + version + '\'' +
                ", language='" + language + '\'' +
                ", endpoint_type='" + endpoint_type + '\'' +
                ", request_id='" + request_id + '\'' +
                ", token='" + token + '\'' +
                ", rc_extra='" + rc_extra + '\'' +
                '}';
    }
}
