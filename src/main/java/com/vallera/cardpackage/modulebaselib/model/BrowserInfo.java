/*
 * Describes the device as a browser profile that Gson serializes to JSON. The accept header, color
 * depth, Java flag and user agent are fixed values. Language, screen size and time-zone offset
 * come from DeviceUtils when each instance is constructed.
 */
package com.vallera.cardpackage.modulebaselib.model;

import com.vallera.cardpackage.modulebaselib.utils.DeviceUtils;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;

import com.google.gson.annotations.SerializedName;

public class BrowserInfo {
    @SerializedName("accept_header")
    public String accept_header = "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8";
    @SerializedName("color_depth")
    public int color_depth = 24;
    @SerializedName("java_enabled")
    public boolean java_enabled = true;
    /**
     * Joins the language and country codes with a hyphen, so en and US give en-US.
     */
    @SerializedName("language")
    public String language = DeviceUtils.getLanguageCode() + "-" + DeviceUtils.getCountryCode();
    /**
     * Screen height and width are read through the application context from UiUtils at
     * construction time, not when the object is serialized.
     */
    @SerializedName("screen_height")
    public int screen_height = DeviceUtils.getScreenHeightPx(UiUtils.getAppContext());
    @SerializedName("screen_width")
    public int screen_width = DeviceUtils.getScreenWidthPx(UiUtils.getAppContext());
    @SerializedName("user_agent")
    public String user_agent = "Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/115.0.0.0 Mobile Safari/537.36";
    @SerializedName("time_zone_offset")
    public int time_zone_offset = DeviceUtils.getTimeZoneOffsetHours();

    @Override
    public String toString() {
        return "BrowserInfo{" +
                "accept_header='" + accept_header + '\'' +
                ", color_depth=" + color_depth +
                ", java_enabled=" + java_enabled +
                ", language='" + language + '\'' +
                ", screen_height=" + screen_height +
                ", screen_width=" + screen_width +
                ", user_agent='" + user_agent + '\'' +
                ", time_zone_offset='" + time_zone_offset + '\'' +
                '}';
    }
}
