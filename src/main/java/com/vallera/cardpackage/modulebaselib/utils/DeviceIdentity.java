package com.vallera.cardpackage.modulebaselib.utils;

import android.content.Context;
import android.provider.Settings;

public abstract class DeviceIdentity {

    /**
     * The app's own device id: the GUID DeviceUtils keeps in a file, the same value requests send
     * as device_id.
     */
    public static String getDeviceId() {
        return DeviceUtils.getGuid();
    }

    /**
     * The system's ANDROID_ID (per app signing key, user and device); "" when it cannot be read.
     */
    public static String getUniqueId() {
        Context context = UiUtils.getAppContext();
        if (context == null) {
            return "";
        }
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return androidId == null ? "" : androidId;
        } catch (Exception e) {
            return "";
        }
    }
}
