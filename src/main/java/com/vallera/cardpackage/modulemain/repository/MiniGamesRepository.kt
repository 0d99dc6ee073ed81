/*
 * Gives screens one entry point for mini-game data. Synchronous getters build lists from a fixed
 * built-in game list or read the current value of MiniGameListManager's LiveData. The fetch,
 * refresh and collect methods only hand the request to that manager singleton and return nothing,
 * so their results must be observed through the manager's LiveData. Share links and categories are
 * read the same way from ConfigInfoManager's config LiveData, with fixed defaults while that
 * config is absent.
 */
package com.vallera.cardpackage.modulemain.repository

import resources.ColorIds
import androidx.lifecycle.LiveData
import app.config.ConfigInfoManager
import com.vallera.cardpackage.modulebaselib.model.BaseModel
import com.vallera.cardpackage.modulebaselib.model.MiniGameListManager
import com.vallera.cardpackage.modulebaselib.model.MiniGameModel
import com.vallera.cardpackage.modulebaselib.model.response.ConfigInfoEntity
import com.vallera.cardpackage.modulemain.model.GameCategory
import logging.Logger

/**
 * Holds no state of its own: every call re-reads the built-in list or the two manager singletons,
 * so separate instances behave the same.
 */
class MiniGamesRepository : BaseModel() {

    companion object {
        private const val TAG = "MiniGamesRepository"
    }

    /**
     * 获取默认分类列表
     */
    private fun getDefaultCategories(): List<GameCategory> {
        return listOf(
            GameCategory("puzzle", "Puzzle", false, 0, gameCount = getAllGames().filter { it.classify == "Puzzle" }.size),
            GameCategory("casual", "Casual", false, 0, gameCount = getAllGames().filter { it.classify == "Casual" }.size),
            GameCategory("action", "Action", false, 0, gameCount = getAllGames().filter { it.classify == "Action" }.size),
            GameCategory("adventure", "Adventure", false, 0, gameCount = getAllGames().filter { it.classify == "Adventure" }.size)
        )
    }

    /**
     * 获取分类图标
     */
    private fun getCategoryIconRes(category: String): Int {
        return when (category.lowercase()) {
            "puzzle" -> 0
            "casual" -> 0
            "action" -> 0
            "adventure" -> 0
            else -> 0
        }
    }

    /**
     * 获取所有小游戏数据
     */
    private fun getAllGames(): List<MiniGameModel> {
        // Builds a new list on each call, so filters and lookups never share or change one
        // another's copy.
        return listOf(
            MiniGameModel(
                "Screw Master",
                "screw_master_002",
                "https://example.com/screw-master-2-icon.png",
                "Come and explore screw pin puzzle world! Solve brain-teasing problems!...",
                "Puzzle",
                ColorIds.f

            )
        )
    }

    /**
     * 获取推荐游戏列表
     */
    fun getRecommendedGames(): List<MiniGameModel> {
        Logger.info(TAG, "Getting recommended games from repository")
        // Recommended games are the whole built-in list; getNewGames and getPopularGames return
        // this same list.
        return getAllGames()
    }

    /**
     * 获取最近游玩游戏列表
     * 从MiniGameListManager获取后台已请求并缓存的数据
     */
    fun getRecentlyPlayedGames(): List<MiniGameModel> {
        Logger.info(TAG, "Getting recently played games from MiniGameListManager LiveData")

        return try {
            // The recently played LiveData is typed LiveData<*>, so its value is cast here; a
            // value that is not a List throws ClassCastException, which the catch below turns into
            // an empty list.
            val cachedData = MiniGameListManager.getInstance().recentlyPlayedGamesLiveData.value as List<MiniGameModel>?

            if (cachedData != null) {
                Logger.info(TAG, "Found ${cachedData.size} recently played games from LiveData")
                cachedData
            } else {
                Logger.info(TAG, "No cached data in LiveData, triggering refresh")
                // A null value means the manager has nothing cached yet. This asks it to load
                // without forcing a refresh, but the caller still gets an empty list now and must
                // observe getRecentlyPlayedGamesLiveData to see the loaded games.
                MiniGameListManager.getInstance().getRecentlyPlayedGames(false)
                emptyList()
            }
        } catch (e: Exception) {
            Logger.error(TAG, "Error getting recently played games from LiveData: ${e.message}")
            // Any exception, including a failed cast, gives an empty list instead of reaching the
            // caller.
            emptyList()
        }
    }

    /**
     * 获取新游戏列表
     */
    fun getNewGames(): List<MiniGameModel> {
        Logger.info(TAG, "Getting new games from repository")
        return getRecommendedGames()
    }

    /**
     * 获取热门游戏列表
     */
    fun getPopularGames(): List<MiniGameModel> {
        Logger.info(TAG, "Getting popular games from repository")
        return getRecommendedGames()
    }

    /**
     * 获取收藏游戏列表
     */
    fun getFavoriteGames(): List<MiniGameModel> {
        Logger.info(TAG, "Getting favorite games from repository")
        // The favorites list is built here on each call and does not read anything that
        // fetchFavoriteGames loads.
        return listOf(
            MiniGameModel(
                "Screw Master",
                "screw_master_001",
                "https://example.com/screw-master-icon.png",
                "Come and explore screw pin puzzle world! Solve brain-teasing problems!...",
                "Puzzle",
                ColorIds.f

            )
        )
    }

    /**
     * 根据分类获取游戏列表
     */
    fun getGamesByCategory(categoryId: String): List<MiniGameModel> {
        Logger.info(TAG, "Getting games by category: $categoryId")

        val allGames = getAllGames()

        // Matching is case-sensitive: "puzzle" keeps games whose category is exactly "Puzzle",
        // while "Puzzle" or any unknown id falls to the else branch and returns every game. "home"
        // returns the cached recently played games and may also start a load.
        return when (categoryId) {
            "home" -> getRecentlyPlayedGames()
            "all" -> allGames
            "puzzle" -> allGames.filter { it.category == "Puzzle" }
            "casual" -> allGames.filter { it.category == "Casual" }
            "action" -> allGames.filter { it.category == "Action" }
            "adventure" -> allGames.filter { it.category == "Adventure" }
            else -> allGames
        }
    }

    /**
     * 获取游戏详情
     */
    fun getGameDetail(gameId: String): MiniGameModel? {
        Logger.info(TAG, "Getting game detail for ID: $gameId")
        // Searches the built-in list first and then the cached recently played list. firstOrNull
        // means a built-in entry wins when both lists hold the same appid, and null is returned
        // when neither does.
        val allGames = getRecommendedGames() + getRecentlyPlayedGames()
        return allGames.firstOrNull { it.miniGameAppid == gameId }
    }

    /**
     * 从服务器获取所有小游戏
     */
    fun fetchAllMiniGames(forceRefresh: Boolean = false) {
        Logger.info(TAG, "Fetching all mini games via MiniGameListManager, forceRefresh: $forceRefresh")
        // Returns nothing; observers of getAllMiniGamesLiveData receive whatever the manager posts
        // for this request.
        MiniGameListManager.getInstance().getAllGames(forceRefresh)
    }

    /**
     * 从服务器获取收藏的游戏列表
     */
    fun fetchFavoriteGames(forceRefresh: Boolean = false) {
        Logger.info(TAG, "Fetching favorite games via MiniGameListManager")
        MiniGameListManager.getInstance().getFavoriteGames(forceRefresh)
    }

    /**
     * 从服务器获取最近游玩的游戏列表
     */
    fun fetchRecentlyPlayedGames(forceRefresh: Boolean = false) {
        Logger.info(TAG, "Fetching recently played games via MiniGameListManager")
        MiniGameListManager.getInstance().getRecentlyPlayedGames(forceRefresh)
    }

    /**
     * 从服务器根据分类获取小游戏
     */
    fun fetchGamesByClassify(classify: String, forceRefresh: Boolean = false) {
        Logger.info(TAG, "Fetching games by classify: $classify via MiniGameListManager")
        MiniGameListManager.getInstance().getGamesByClassify(classify, forceRefresh)
    }

    /**
     * 从服务器搜索小游戏
     */
    fun searchGamesFromServer(query: String, forceRefresh: Boolean = false) {
        Logger.info(TAG, "Searching games with query: $query via MiniGameListManager")
        // Unlike searchGames below, this returns nothing and does not filter locally; the query
        // and forceRefresh are passed to the manager as they are.
        MiniGameListManager.getInstance().searchGames(query, forceRefresh)
    }

    /**
     * 获取游戏全局配置的分享链接
     */
    fun getMiniGameShareLink(): String {
        Logger.info(TAG, "Getting mini game share link from ConfigInfoManger")

        // 从ConfigInfoManager获取配置信息
        val configInfo = ConfigInfoManager.getInstance().getConfigInfoLiveData().value
        // Safe calls make a missing config, missing data or missing share block all end up as null
        // here.
        val miniGameShares = configInfo?.data?.miniGameShares

        // A null link and an empty link both fall back to the fixed default, so this method never
        // returns an empty string.
        return if (miniGameShares?.shareLink != null && miniGameShares.shareLink.isNotEmpty()) {
            Logger.info(TAG, "Using share link from ConfigInfoManger: ${miniGameShares.shareLink}")
            miniGameShares.shareLink
        } else {
            Logger.info(TAG, "ConfigInfoManger share link not available, using default link")
            "https://example.com/share/game"
        }
    }

    /**
     * 获取游戏分类列表
     */
    fun getGameCategories(): List<ConfigInfoEntity.MiniGameClassify> {
        Logger.info(TAG, "Getting game categories from repository")
        val configInfo = ConfigInfoManager.getInstance().getConfigInfoLiveData().value
        // A copy of the config's classifies (none before the config loads), with the "all" entry
        // first; the config's own list is left as it is, so each call adds that entry once.
        val miniGameClassifies = ArrayList(configInfo?.data?.miniGameClassifies ?: emptyList())
        miniGameClassifies.add(0, ConfigInfoEntity.MiniGameClassify("all", "All Games"))
        return miniGameClassifies


    }
    /**
     * 获取游戏LiveData - 用于观察数据变化
     */
    fun getAllMiniGamesLiveData(): LiveData<List<MiniGameModel>> {
        Logger.info(TAG, "Getting all mini games LiveData")
        // Returns the manager's own LiveData instance rather than a copy, so every caller observes
        // the same stream.
        return MiniGameListManager.getInstance().allGamesLiveData
    }

    /**
     * 获取最近游玩游戏LiveData
     */
    fun getRecentlyPlayedGamesLiveData(): LiveData<*> {
        Logger.info(TAG, "Getting recently played games LiveData")
        // The star type means observers get untyped values and must cast them, as
        // getRecentlyPlayedGames does.
        return MiniGameListManager.getInstance().recentlyPlayedGamesLiveData
    }

    /**
     * 刷新所有游戏数据
     */
    fun forceRefreshGames() {
        Logger.info(TAG, "Force refreshing games via MiniGameListManager")
        MiniGameListManager.getInstance().forceRefresh()
    }

    /**
     * 更新本地缓存中的游戏状态
     */
    fun updateGameStatusInCache(miniGameId: String, isFavorite: Boolean? = null, isPlayed: Boolean? = null) {
        // Null flags are passed through unchanged, and the manager decides how to treat them.
        MiniGameListManager.getInstance().updateGameStatusInCache(miniGameId, isFavorite, isPlayed)
    }

    /**
     * 启动游戏
     */
    fun playGame(miniGameModel: MiniGameModel) {
        Logger.info(TAG, "Starting game: ${miniGameModel.miniGameName}")

        recordGamePlayEvent(miniGameModel)
    }

    /**
     * 切换游戏收藏状态
     */
    fun toggleFavorite(miniGameModel: MiniGameModel): MiniGameModel {
        Logger.info(TAG, "Toggling favorite status for game: ${miniGameModel.miniGameName}")

        // Builds a new model with isFavorite flipped and every other field copied, leaving the
        // argument unchanged. iconRes is assigned after construction so the copy keeps the
        // original's value. Only the returned copy changes here; toggleGameCollect is the method
        // that sends a collect change through the manager.
        val updatedGame = MiniGameModel(
            miniGameModel.miniGameName,
            miniGameModel.miniGameAppid,
            miniGameModel.iconUrl,
            miniGameModel.description,
            miniGameModel.miniGameVideo,
            !miniGameModel.isFavorite,
            miniGameModel.isPlayed,
            miniGameModel.category
        ).apply {
            iconRes = miniGameModel.iconRes
        }

        saveFavoriteStatus(updatedGame)

        return updatedGame
    }

    fun markGameAsPlayed(miniGameId: String, callback: (Boolean, String?) -> Unit) {
        Logger.info(TAG, "Marking game as played: ${miniGameId}")
        // The callback is handed to the manager unchanged, so when it runs and what its Boolean
        // and String carry depend on the manager.
        MiniGameListManager.getInstance().markGameAsPlayed(miniGameId,callback)
    }


    /**
     * 收藏/取消收藏游戏
     * @param game 要收藏/取消收藏的游戏
     * @param callback 回调接口
     */
    fun toggleGameCollect(game: MiniGameModel,callback: (Boolean, String?) -> Unit){
        Logger.info(TAG, "Toggling game collect status: ${game.miniGameName}")
        // The whole model is passed, not just its id, and the outcome arrives only through the
        // callback.
        MiniGameListManager.getInstance().toggleGameCollect(game,callback)

    }

    /**
     * 保存收藏状态
     */
    private fun saveFavoriteStatus(miniGameModel: MiniGameModel) {
        Logger.info(TAG, "Saving favorite status for game: ${miniGameModel.miniGameName}, isFavorite: ${miniGameModel.isFavorite}")
    }

    /**
     * 搜索游戏
     */
    fun searchGames(query: String): List<MiniGameModel> {
        Logger.info(TAG, "Searching games with query: $query")

        val allGames = getRecommendedGames() + getRecentlyPlayedGames()
        // A blank query, whether empty or only whitespace, returns the combined list unfiltered.
        return if (query.isBlank()) {
            allGames
        } else {
            allGames.filter {
                // Matching is case-insensitive on name, description or category. A null name or
                // description counts as no match through the == true check. For example, "screw"
                // matches "Screw Master".
                it.miniGameName?.contains(query, ignoreCase = true) == true ||
                it.description?.contains(query, ignoreCase = true) == true ||
                it.category.contains(query, ignoreCase = true)
            }
        }
    }

    /**
     * 检查游戏是否已收藏
     */
    fun isGameFavorite(gameId: String): Boolean {
        val allGames = getRecommendedGames() + getRecentlyPlayedGames()
        // Checks the same combined lists as getGameDetail. The result is true when any entry with
        // this appid has isFavorite set, even if another entry with that appid does not.
        return allGames.any { it.miniGameAppid == gameId && it.isFavorite }
    }

    /**
     * 获取游戏分享链接
     */
    fun getGameShareLink(gameAppId: String): String {
        // 使用游戏全局配置的分享链接作为基础
        val baseShareLink = getMiniGameShareLink()

        // 如果基础链接存在且不为空，则添加游戏ID参数
        return if (baseShareLink.isNotEmpty()) {
            // A base without "?" gets "?gameId=" plus the id, while a base that already has a
            // query such as "p=1" gets "&gameId=" instead. The id is appended without URL
            // encoding.
            if (baseShareLink.contains("?")) {
                "$baseShareLink&gameId=$gameAppId"
            } else {
                "$baseShareLink?gameId=$gameAppId"
            }
        } else {
            // 如果基础链接不可用，使用默认链接
            "https://example.com/share/game/$gameAppId"
        }
    }

    /**
     * 记录游戏游玩事件
     */
    private fun recordGamePlayEvent(miniGameModel: MiniGameModel) {
        Logger.info(TAG, "Recording play event for game: ${miniGameModel.miniGameName}")
    }
}
