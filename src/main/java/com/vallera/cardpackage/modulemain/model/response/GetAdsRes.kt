/*
 * Describes the JSON of an ads query reply so that Gson can parse it. The outer response carries
 * data, which wraps QueryAdsRsp, which holds the ad list and a MetaInfo of position entries. Each
 * property is tied to its JSON key through SerializedName, so renaming a Kotlin property is
 * harmless but changing a key string breaks parsing. Every nested property is nullable with a null
 * default, so a missing key leaves null instead of failing.
 */
package com.vallera.cardpackage.modulemain.model.response

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity
import com.google.gson.annotations.SerializedName

/**
 * Extends BaseResponseEntity, so fields declared there are read from the same JSON object as data.
 */
class GetAdsRes : BaseResponseEntity() {

    /**
     * Gson skips absent keys, so a reply without "data" leaves this lateinit property unset, and
     * reading it then throws UninitializedPropertyAccessException.
     */
    @SerializedName("data")
    public lateinit var data: GetAdsResData;

    /**
     * Exists only as a wrapper level, so callers reach the ads through data.queryAdsRsp?.adsList
     * and must handle null at each step.
     */
    data class GetAdsResData(
        @SerializedName("QueryAdsRsp")
        public var queryAdsRsp: QueryAdsRsp? = null
    )


    data class QueryAdsRsp(
        @SerializedName("ads_list")
        public var adsList: List<AdsItem>? = null,
        @SerializedName("meta_info")
        public var metaInfo: MetaInfo? = null
    )

    /**
     * Both position lists share the PositionItem shape of value and adtag pairs, and either list
     * may be null or empty.
     */
    data class MetaInfo(
        @SerializedName("landing_position_list")
        public var landingPositionList: List<PositionItem>? = null,
        @SerializedName("position_list")
        public var positionList: List<PositionItem>? = null
    )

    data class PositionItem(

        @SerializedName("value")
        public var value: String? = null,

        @SerializedName("adtag")
        public var adtag: String? = null
    )

    /**
     * Every parameter has a default, so Kotlin generates a no-arg constructor that Gson can call,
     * and fields missing from the JSON start as null. Start and end times and their timestamp
     * fields arrive as strings that callers must parse. countDown, rank and showtimes are parsed
     * as Int, so a non-integer JSON value in any of them makes parsing fail.
     */
    data class AdsItem(
        @SerializedName("appids")
        public var appids: List<String>? = null,

        @SerializedName("background")
        public var background: String? = null,
        @SerializedName("btn_text")
        public var btnText: String? = null,

        @SerializedName("category")
        public var category: String? = null,

        @SerializedName("color")
        public var color: String? = null,

        @SerializedName("count_down")
        public var countDown: Int? = null,

        @SerializedName("desc")
        public var desc: String? = null,

        @SerializedName("end_time")
        public var endTime: String? = null,

        @SerializedName("end_time_stamp")
        public var endTimeStamp: String? = null,

        @SerializedName("extends")
        public var extends: String? = null,

        @SerializedName("href")
        public var href: String? = null,

        @SerializedName("is_notification")
        public var isNotification: Boolean? = null,

        @SerializedName("is_pure_picture")
        public var isPurePicture: Boolean? = null,
        @SerializedName("label")
        public var label: String? = null,

        @SerializedName("name")
        public var name: String? = null,

        @SerializedName("positions")
        public var positions: List<String>? = null,

        @SerializedName("product_desc")
        public var productDesc: String? = null,

        @SerializedName("product_id")
        public var productId: String? = null,

        @SerializedName("publisher")
        public var publisher: String? = null,

        @SerializedName("rank")
        public var rank: Int? = null,

        @SerializedName("related_ads_id")
        public var relatedAdsId: String? = null,

        @SerializedName("rolling_img")
        public var rollingImg: String? = null,

        @SerializedName("showtimes")
        public var showtimes: Int? = null,

        @SerializedName("start_time")
        public var startTime: String? = null,

        @SerializedName("start_time_stamp")
        public var startTimeStamp: String? = null,

        @SerializedName("tags")
        public var tags: List<String>? = null,

        @SerializedName("target")
        public var target: String? = null,

        @SerializedName("times")
        public var times: String? = null,

        @SerializedName("title")
        public var title: String? = null,

        @SerializedName("token")
        public var token: String? = null,

        @SerializedName("url")
        public var url: String? = null,

        @SerializedName("video_cover")
        public var videoCover: String? = null,

        @SerializedName("video_href")
        public var videoHref: String? = null,

        @SerializedName("video_url")
        public var videoUrl: String? = null
    )

}
