package com.vallera.cardpackage.modulemain.model

import com.vallera.cardpackage.modulebaselib.model.response.GetMerchantsRes

/**
 * 热门游戏Item
 *
 * @param merchants 商家列表
 */
data class PopularGamesItem(
    val merchants: List<GetMerchantsRes.DataDTO.MerchantListDTO>
)
