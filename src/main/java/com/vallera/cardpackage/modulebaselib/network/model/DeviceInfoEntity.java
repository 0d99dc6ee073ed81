/*
 * Snapshot of the device and locale, sent as device_info inside every BaseRequestEntity, whose
 * constructor creates one. Each field is read once, when the object is constructed, from
 * DeviceUtils, AppInfoUtils and ConfigInfoManager. Values such as language or time zone therefore
 * reflect the moment the request object was built, not when it is sent.
 */
package com.vallera.cardpackage.modulebaselib.network.model;

import app.config.ConfigInfoManager;

import com.vallera.cardpackage.modulebaselib.utils.AppInfoUtils;
import com.vallera.cardpackage.modulebaselib.utils.DeviceUtils;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;

import com.google.gson.annotations.SerializedName;

public class DeviceInfoEntity {
    @SerializedName("device_os")
    public String device_os = "Android " + DeviceUtils.getOsVersion();
    @SerializedName("device_name")
    public String device_name = DeviceUtils.getModel();
    @SerializedName("device_id")
    public String device_id = DeviceUtils.getGuid();
    /**
     * Holds the result of AppInfoUtils.getAppSignature for this app's own package name, with
     * "SHA256" as the algorithm argument.
     */
    @SerializedName("device_a")
    public String device_a = AppInfoUtils.getAppSignature(UiUtils.getAppContext(), UiUtils.getAppContext().getPackageName(), "SHA256");
    @SerializedName("sys_version")
    public String sys_version = DeviceUtils.getSdkInt() + "";
    @SerializedName("accept_lang")
    public String accept_lang = DeviceUtils.getLanguageCode();
    @SerializedName("country")
    public String country = DeviceUtils.getCountryCode();
    /**
     * Comes from ConfigInfoManager's region, not from DeviceUtils like country.
     */
    @SerializedName("country_user")
    public String countryUser = ConfigInfoManager.getInstance().getRegion();
    /**
     * An int of whole hours; toString still wraps it in quotes like the string fields.
     */
    @SerializedName("time_zone")
    public int time_zone = DeviceUtils.getTimeZoneOffsetHours();

    @Override
    public String toString() {
        return "DeviceInfoEntity{" +
                "device_os='" + device_os + '\'' +
                ", device_name='" + device_name + '\'' +
                ", device_id='" + device_id + '\'' +
                ", device_a='" + device_a + '\'' +
                ", sys_version='" + sys_version + '\'' +
                ", accept_lang='" + accept_lang + '\'' +
                ", country='" + country + '\'' +
                ", countryUser='" + countryUser + '\'' +
                ", time_zone='" + time_zone + '\'' +
                '}';
    }
}
