/*
 * Response to the CosToken request, whose data object carries temporary storage credentials plus
 * the bucket, region, app id and validity window, read by Gson through the SerializedName keys.
 */
package com.vallera.cardpackage.modulesetting.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import com.google.gson.annotations.SerializedName;

/**
 * Description : 获取 CosToken 请求的返回
 */

public class CosTokenRes extends BaseResponseEntity {

    @SerializedName("data")
    public CosTokenResData data;

    public class CosTokenResData {
        @SerializedName("secret_key")
        public String secret_key;
        @SerializedName("session_token")
        public String session_token;
        @SerializedName("secret_id")
        public String secret_id;
        @SerializedName("bucket")
        public String bucket;
        @SerializedName("region")
        public String region;
        /**
         * Start and expiry are read as long numbers, so the JSON must give numeric values here; a
         * missing key leaves 0.
         */
        @SerializedName("start_time")
        public long start_time;
        @SerializedName("expired_time")
        public long expired_time;
        @SerializedName("cos_app_id")
        public String cos_app_id;
    }



}
