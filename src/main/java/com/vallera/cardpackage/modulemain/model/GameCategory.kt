package com.vallera.cardpackage.modulemain.model

/**
 * 游戏分类数据模型
 */
data class GameCategory(
    val id: String,
    val name: String,
    var isSelected: Boolean = false,
    val iconRes: Int = 0,
    val description: String = "",
    val gameCount: Int = 0
)
