/*
 * Mini game list filter with four string fields (is_collect, is_played, classify and recommend),
 * each defaulting to an empty string and read and written through plain accessors.
 */
package com.vallera.cardpackage.modulebaselib.model.request;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import com.google.gson.annotations.SerializedName;

public final class MiniGameReq extends BaseRequestEntity {
    @SerializedName("is_collect")
    private String is_collect = "";
    @SerializedName("is_played")
    private String is_played = "";
    @SerializedName("classify")
    private String classify = "";
    @SerializedName("recommend")
    private String recommend = "";

    /**
     * Accessor names follow the JSON keys: is_collect() and is_played() read the two flags and
     * set_collect and set_played write them, while classify and recommend use get and set
     * prefixes.
     */
    public final String is_collect() {
        return is_collect;
    }

    public final String is_played() {
        return is_played;
    }

    public final String getClassify() {
        return classify;
    }

    public final String getRecommend() {
        return recommend;
    }

    public final void set_collect(String str) {
        is_collect = str;
    }

    public final void set_played(String str) {
        is_played = str;
    }

    public final void setClassify(String str) {
        classify = str;
    }

    public final void setRecommend(String str) {
        recommend = str;
    }
}
