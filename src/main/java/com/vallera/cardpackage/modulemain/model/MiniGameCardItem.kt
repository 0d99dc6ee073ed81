package com.vallera.cardpackage.modulemain.model

/**
 * 迷你游戏Item
 *
 * @param id ID
 * @param title 标题
 * @param imageUrl 图片URL
 * @param shopUrl 商店URL(可选)
 * @param playUrl 游戏URL(可选)
 */
data class MiniGameCardItem(
    val id: String,
    val title: String,
    val imageUrl: String,
    val shopUrl: String? = null,
    val playUrl: String? = null
)
