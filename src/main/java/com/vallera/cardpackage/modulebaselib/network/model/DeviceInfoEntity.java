package com.vallera.cardpackage.modulebaselib.network.model;

import app.config.ConfigInfoManager;

import com.vallera.cardpackage.modulebaselib.utils.AppInfoUtils;
import com.vallera.cardpackage.modulebaselib.utils.DeviceUtils;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;

import r4.c_2;

/**
 * Every value is read at construction; each BaseRequestEntity builds its own.
 */
public class DeviceInfoEntity {
    @c_2("device_os")
    public String device_os = "Android " + DeviceUtils.getOsVersion();
    @c_2("device_name")
    public String device_name = DeviceUtils.getModel();
    @c_2("device_id")
    public String device_id = DeviceUtils.getGuid();
    /**
     * Computed for this app's own package name with the "SHA256" algorithm name.
     */
    @c_2("device_a")
    public String device_a = AppInfoUtils.getAppSignature(UiUtils.getAppContext(), UiUtils.getAppContext().getPackageName(), "SHA256");
    /**
     * SDK level as a string, e.g. 33 becomes "33"; device_os holds the OS version string instead.
     */
    @c_2("sys_version")
    public String sys_version = DeviceUtils.getSdkInt() + "";
    @c_2("accept_lang")
    public String accept_lang = DeviceUtils.getLanguageCode();
    @c_2("country")
    public String country = DeviceUtils.getCountryCode();
    /**
     * Configured region, read separately from the device country; the two can differ.
     */
    @c_2("country_user")
    public String countryUser = ConfigInfoManager.getInstance().getRegion();
    @c_2("time_zone")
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
