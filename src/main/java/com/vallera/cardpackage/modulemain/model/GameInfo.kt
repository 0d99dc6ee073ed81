package com.vallera.cardpackage.modulemain.model

/**
 * 游戏信息数据类
 */
data class GameInfo(
    val gameId: String,
    val gameName: String,
    val gameDescription: String,
    val gameIcon: String,
    val gameUrl: String,
)
