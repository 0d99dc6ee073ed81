package com.vallera.cardpackage.modulebaselib.network.model;

import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.utils.AppInfoUtils;
import com.vallera.cardpackage.modulebaselib.utils.DeviceUtils;
import com.vallera.cardpackage.modulebaselib.utils.GlobalData;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;

import r4.c_2;

/**
 * Field initializers run on construction, so request_id, token and version capture that moment;
 * build a new instance per request rather than reusing one.
 */
public class BaseRequestEntity {
    @c_2("appid")
    public String appid = GlobalData.signKey;
    @c_2("device_info")
    public DeviceInfoEntity device_info;
    @c_2("version")
    public String version = AppInfoUtils.getVersionName(UiUtils.getAppContext());
    @c_2("version_code")
    public String versionCode = AppInfoUtils.getVersionCode(UiUtils.getAppContext()) + "";
    @c_2("language")
    public String language = "EN";
    @c_2("endpoint_type")
    public String endpoint_type = "android";
    @c_2("request_id")
    public String request_id = DeviceUtils.getGuid() + "_" + System.currentTimeMillis();
    @c_2("token")
    public String token = UserInfoConfig.getInstance().getUserEntity() != null ? UserInfoConfig.getInstance().getUserEntity().token : "";
    @c_2("rc_extra")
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
