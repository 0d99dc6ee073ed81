package com.vallera.cardpackage.modulemain.model.request

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity
import com.google.gson.annotations.SerializedName

/**
 * 获取广告请求
 */
data class GetAdsReq(
    @SerializedName("ads_category")
    val adsCategory: List<String> = emptyList(), // 广告分类

    @SerializedName("offer_id")
    val offerId: String = "",
    @SerializedName("region")
    val region: String = "", // 区域编码
) : BaseRequestEntity()
