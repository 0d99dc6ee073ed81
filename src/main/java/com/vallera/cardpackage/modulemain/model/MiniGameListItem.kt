/*
 * Models each row of a mini game list as one of three sealed variants, so code handling the list
 * can branch exhaustively over title rows, single games and a category section.
 */
package com.vallera.cardpackage.modulemain.model

import com.vallera.cardpackage.modulebaselib.model.MiniGameModel
import com.vallera.cardpackage.modulebaselib.model.response.ConfigInfoEntity

/**
 * 小游戏列表项目，包含标签项目和游戏项目
 */
sealed class MiniGameListItem {
    data class TitleItem(
        val title: String,
        val titleType: TitleType = TitleType.NORMAL
    ) : MiniGameListItem()
    
    data class GameItem(
        val miniGameModel: MiniGameModel
    ) : MiniGameListItem()
    
    data class CategorySection(
        val categories: List<ConfigInfoEntity.MiniGameClassify>
    ) : MiniGameListItem()

    /**
     * Style of a title row; NORMAL is used when none is given.
     */
    enum class TitleType {
        NORMAL,
        DYNAMIC
    }
}
