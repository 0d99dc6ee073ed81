package com.vallera.cardpackage.modulemain.model

/**
 * 横幅数据模型
 */
data class BannerItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val clickUrl: String? = null,
    val promotionText: String? = null
)
