/*
 * Keeps one shared, in-memory view of the mini game catalogue and of the user's favorite and
 * recently played games. It fills this view from network requests through ApiClient and hands it
 * to the UI through three LiveData streams. The full list is cached with a load time and stays
 * fresh for five minutes. getAllGames, getGamesByClassify and searchGames answer from that cache
 * while it is fresh, and otherwise start one network load guarded by isLoading. The favorite and
 * played lists write their flags back into the cached game objects, and actions go through
 * performGameAction, whose success forces a reload of the matching list.
 */
package com.vallera.cardpackage.modulebaselib.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.storage.MmkvHelper
import com.vallera.cardpackage.modulebaselib.model.request.MiniGameActionReq
import com.vallera.cardpackage.modulebaselib.model.request.MiniGameReq
import com.vallera.cardpackage.modulebaselib.model.response.MiniGameActionRes
import com.vallera.cardpackage.modulebaselib.model.response.MiniGameRes
import com.vallera.cardpackage.modulebaselib.network.ApiClient
import com.vallera.cardpackage.modulebaselib.network.NetCallback
import logging.Logger

/**
 * Only one instance exists, reached through getInstance, so every caller shares the same cache,
 * streams and loading flag.
 */
class MiniGameListManager private constructor() {
    companion object {
        /**
         * Group and key under which the id of the game being played is kept through MmkvHelper;
         * save, read and remove all use this same pair.
         */
        private const val KEY_PLAYING_MINI_GAME_ID = "KEY_PLAYING_MINI_GAME_ID"
        private const val MMKV_GROUP_MINI_GAME = "GROUP_MINI_GAME"
        @Volatile
        private var instance: MiniGameListManager? = null
        private const val TAG = "MiniGameListManager"

        //单例模式
        fun getInstance(): MiniGameListManager = instance ?: synchronized(this) {
            // The second null check inside the lock stops two threads that both saw null outside
            // it from each building an instance; the later thread finds the first one's instance.
            instance ?: MiniGameListManager().also { instance = it }
        }
    }

    /**
     * 收藏游戏
     * @param miniGameId 游戏ID
     * @param callback 操作完成回调 (success: Boolean, errorMsg: String?)
     */
    fun collectGame(miniGameId: String, callback: (Boolean, String?) -> Unit) {
        Logger.d(TAG, "Collecting game: $miniGameId")
        // On success the favorites list is reloaded from the network before callback reports true.
        performGameAction(miniGameId, "collect", callback)
    }

    /**
     * 缓存和LiveData管理
     */
    // 私有LiveData，用于管理游戏数据
    private val _allGamesLiveData = MutableLiveData<List<MiniGameModel>>()
    /**
     * Only this class posts into the backing MutableLiveData. The all-games stream also carries
     * search and classify results, so its value is not always the full catalogue.
     */
    val allGamesLiveData: LiveData<List<MiniGameModel>> = _allGamesLiveData

    /**
     * Unlike the full list, these two streams have no timestamp: getRecentlyPlayedGames and
     * getFavoriteGames treat any non-empty current value as cached.
     */
    private val _recentlyPlayedGamesLiveData = MutableLiveData<List<MiniGameModel>>()
    val recentlyPlayedGamesLiveData: LiveData<List<MiniGameModel>> = _recentlyPlayedGamesLiveData

    private val _favoriteGamesLiveData = MutableLiveData<List<MiniGameModel>>()
    val favoriteGamesLiveData: LiveData<List<MiniGameModel>> = _favoriteGamesLiveData

    /**
     * 根据游戏appid异步获取游戏信息（通过回调）
     * @param miniGameAppid 游戏appid
     * @param callback 获取结果回调
     */
    fun getGameByAppidAsync(miniGameAppid: String, callback: GameByAppidCallback) {
        // Adapts the interface callback to the lambda overload below, so both overloads share one
        // lookup path and get the same null or game.
        getGameByAppidAsync(miniGameAppid) { model ->
            callback.onResult(model)
        }
    }

    /**
     * 标记游戏为已游玩
     * @param miniGameId 游戏ID
     */
    fun markGameAsPlayed(miniGameId: String) {
        Logger.d(TAG, "Marking game as played: $miniGameId")
        // Fire-and-forget form: the outcome is only logged, and nothing is reported back to the
        // caller.
        performGameAction(miniGameId, "played") { success, error ->
            if (success) {
                Logger.d(TAG, "Successfully marked game as played: $miniGameId")
            } else {
                Logger.e(TAG, "Failed to mark game as played: $miniGameId, error: $error")
            }
        }
    }

    /**
     * 执行游戏操作的通用方法
     * @param miniGameId 游戏ID
     * @param action 操作类型
     * @param callback 操作完成回调 (success: Boolean, errorMsg: String?)
     */
    fun performGameAction(miniGameId: String, action: String, callback: (Boolean, String?) -> Unit) {
        Logger.d(TAG, "Performing game action - gameId: $miniGameId, action: $action")

        val request = MiniGameActionReq().apply {
            this.miniGameId = miniGameId
            this.action = action
        }

        ApiClient.requestActionMiniGame(
            request,
            object : NetCallback<MiniGameActionRes>(MiniGameActionRes::class.java) {
                // A failed request reports false and a message holding the code, e.g. code 500
                // gives "操作失败: 500". No list is refreshed.
                override fun onError(code: Int, res: MiniGameActionRes?) {
                    Logger.e("CTINetCallback", "Game action failed: $action for game $miniGameId, error code: $code")
                    callback.invoke(false, "操作失败: $code")
                }

                override fun onSuccess(res: MiniGameActionRes?) {
                    Logger.d("CTINetCallback", "Game action successful: $action for game $miniGameId")

                    // Each known action forces a network reload of the list it changes, which also
                    // writes flags back into the full list. Any other action string skips the
                    // refresh but still reports success.
                    when (action) {
                        "played" -> {
                            getRecentlyPlayedGames(true)
                            Logger.d("CTINetCallback", "Updated game $miniGameId as played")
                        }
                        "no_collect" -> {
                            getFavoriteGames(true)
                            Logger.d("CTINetCallback", "Updated game $miniGameId as uncollected")
                        }
                        "collect" -> {
                            getFavoriteGames(true)
                            Logger.d("CTINetCallback", "Updated game $miniGameId as collected")
                        }
                    }

                    // The reload is only requested here, and its result arrives through LiveData,
                    // not through this callback.
                    callback.invoke(true, null)
                }
            }
        )
    }

    /**
     * 切换游戏收藏状态
     * @param game 游戏模型
     */
    fun toggleGameCollect(game: MiniGameModel) {
        // The id falls back from miniGameId to miniGameAppid, e.g. a game with miniGameId null and
        // appid "abc" is toggled under "abc". When both are null the toggle is dropped with only a
        // log entry.
        val gameId = game.miniGameId ?: game.miniGameAppid ?: ""
        if (gameId.isEmpty()) {
            Logger.e(TAG, "toggleGameCollect: game ID is empty")
            return
        }

        // The direction comes from the model's current isFavorite: true sends "no_collect" and
        // false sends "collect". The model itself is not changed here.
        val action = if (game.isFavorite) "no_collect" else "collect"

        Logger.d(TAG, "Toggling game collect status: $gameId, current: ${game.isFavorite}, action: $action")

        performGameAction(gameId, action) { success, error ->
            if (success) {
                Logger.d(TAG, "Successfully toggled game collect status: $gameId")
            } else {
                Logger.e(TAG, "Failed to toggle game collect status: $gameId, error: $error")
            }
        }
    }

    /**
     * 取消收藏游戏
     * @param miniGameId 游戏ID
     * @param callback 操作完成回调 (success: Boolean, errorMsg: String?)
     */
    fun uncollectGame(miniGameId: String, callback: (Boolean, String?) -> Unit) {
        Logger.d(TAG, "Uncollecting game: $miniGameId")
        performGameAction(miniGameId, "no_collect", callback)
    }

    /**
     * 根据游戏appid异步获取游戏信息
     * @param miniGameAppid 游戏appid
     * @param callback 获取结果回调
     */
    fun getGameByAppidAsync(miniGameAppid: String, callback: (MiniGameModel?) -> Unit) {
        Logger.d(TAG, "getGameByAppidAsync called, miniGameAppid: $miniGameAppid")

        // Blank input, including spaces only, answers null at once without touching the cache or
        // the network.
        if (miniGameAppid.isBlank()) {
            Logger.w(TAG, "miniGameAppid is blank")
            callback.invoke(null)
            return
        }

        // A cache hit answers synchronously, on the caller's thread, before this method returns.
        val game = getGameByAppid(miniGameAppid)
        if (game != null) {
            callback.invoke(game)
            return
        }

        // On a cache miss the answer comes later from the all-games stream. observeForever must
        // run on the main thread. A new observer gets the stream's current value, so the lookup
        // may be answered from a search or classify result.
        val observer = object : Observer<List<MiniGameModel>> {
            override fun onChanged(games: List<MiniGameModel>) {
                // The empty list a failed load left behind waits for the load started below.
                if (games.isEmpty() && isLoading) return
                // Matches the argument against either appid or id; find returns the first match in
                // list order.
                val foundGame = games.find {
                    it.miniGameAppid == miniGameAppid || it.miniGameId == miniGameAppid
                }

                if (foundGame != null) {
                    Logger.d(TAG, "Found game after loading: ${foundGame.miniGameName}")
                    callback.invoke(foundGame)
                } else {
                    Logger.w(TAG, "Game not found after loading for appid: $miniGameAppid")
                    callback.invoke(null)
                }

                // The observer is removed after the first emission. An empty list, as posted on
                // a network error, answers the lookup with null.
                allGamesLiveData.removeObserver(this)
            }
        }

        // A load starts only when no list is cached at all. If a cached list lacks the game, no
        // request is made and the observer answers from the value already in the stream.
        if (cachedAllGames == null) {
            getAllGames()
        }

        // The observer is registered after getAllGames, but postValue dispatches later on the main
        // thread, so it still receives the result of that load.
        allGamesLiveData.observeForever(observer)
    }

    /**
     * 标记游戏为已游玩
     * @param miniGameId 游戏ID
     * @param callback 操作完成回调 (success: Boolean, errorMsg: String?)
     */
    fun markGameAsPlayed(miniGameId: String, callback: (Boolean, String?) -> Unit) {
        Logger.d(TAG, "Marking game as played: $miniGameId")
        performGameAction(miniGameId, "played", callback)
    }

    /**
     * 切换游戏收藏状态
     * @param game 游戏模型
     * @param callback 操作完成回调 (success: Boolean, errorMsg: String?)
     */
    fun toggleGameCollect(game: MiniGameModel, callback: (Boolean, String?) -> Unit) {
        val gameId = game.miniGameId ?: game.miniGameAppid ?: ""
        if (gameId.isEmpty()) {
            Logger.e(TAG, "toggleGameCollect: game ID is empty")
            callback.invoke(false, "游戏ID为空")
            return
        }

        val action = if (game.isFavorite) "no_collect" else "collect"

        Logger.d(TAG, "Toggling game collect status: $gameId, current: ${game.isFavorite}, action: $action")
        performGameAction(gameId, action, callback)
    }

    /**
     * 缓存和LiveData管理
     */
    // 私有缓存
    private var cachedAllGames: List<MiniGameModel>? = null
    /**
     * Epoch milliseconds of the last successful full load; 0 means none.
     */
    private var cacheTimestamp: Long = 0
    /**
     * 5 × 60 × 1000 = 300,000 ms. A list loaded at time t is fresh up to t + 299,999 ms and stale
     * from t + 300,000 ms.
     */
    private val CACHE_VALID_DURATION = 5 * 60 * 1000L // 缓存有效期5分钟

    // 标记是否正在加载
    private var isLoading = false

    /**
     * 回调接口定义
     */
    interface GameByAppidCallback {
        /**
         * game is null when the appid is blank or no matching game is found.
         */
        fun onResult(game: MiniGameModel?)
    }

    /**
     * 检查缓存是否有效
     */
    private fun isCacheValid(): Boolean {
        // A null list is never valid, whatever the timestamp. Age is measured with the wall clock.
        val isValid = cachedAllGames != null &&
                (System.currentTimeMillis() - cacheTimestamp < CACHE_VALID_DURATION)
        Logger.d(TAG, "Cache valid: $isValid, cached: ${cachedAllGames != null}, age: ${System.currentTimeMillis() - cacheTimestamp}ms")
        return isValid
    }

    /**
     * Fetches only collected games (collect "true", other filters empty). It publishes them to the
     * favorites stream and writes their collect state into the cached full list.
     */
    private fun loadFavoriteGamesFromNetwork() {
        Logger.d(TAG, "Loading favorite games from network...")

        // 创建真实的网络请求
        val request = MiniGameReq().apply {
            set_collect("true")  // 只加载收藏的游戏
            set_played("")
            setClassify("")
            setRecommend("")
        }

        ApiClient.requestMiniGame(request, object : NetCallback<MiniGameRes>(MiniGameRes::class.java) {
            override fun onError(code: Int, response: MiniGameRes?) {
                Logger.e("CTINetCallback", "网络请求失败: $code")
                // Posting an empty list also makes the next non-forced getFavoriteGames call go
                // back to the network.
                _favoriteGamesLiveData.postValue(emptyList())
            }

            override fun onSuccess(response: MiniGameRes?) {
                try {
                    // A missing response or missing nested data counts as no favorites, so an
                    // empty list is posted and every cached game gets isCollect false.
                    val games = response?.data?.data ?: emptyList()

                    Logger.d("CTINetCallback", "Successfully loaded ${games.size} favorite games from network")
                    _favoriteGamesLiveData.postValue(games)

                    // 更新所有游戏中的收藏状态
                    updateAllGamesCollectStatus(games)

                } catch (e: Exception) {
                    Logger.e("CTINetCallback", "Error parsing favorite games response: ${e.message}")
                    _favoriteGamesLiveData.postValue(emptyList())
                }
            }
        })
    }

    /**
     * 从网络加载游戏数据（更新LiveData）
     */
    private fun loadFromNetworkLiveData() {
        Logger.d(TAG, "Loading games from network (LiveData)...")
        // isLoading is set before the request and cleared first in both callbacks. getAllGames
        // therefore skips duplicates while this load is in flight and allows a new one after
        // either outcome.
        isLoading = true
        // 创建真实的网络请求
        val request = MiniGameReq().apply {
            set_collect("")
            set_played("")
            setClassify("")
            setRecommend("")
        }

        ApiClient.requestMiniGame(request, object : NetCallback<MiniGameRes>(MiniGameRes::class.java) {
            override fun onError(code: Int, response: MiniGameRes?) {
                isLoading = false
                Logger.e("CTINetCallback", "网络请求失败: $code")
                // A failed load leaves cachedAllGames untouched, so a null cache stays null and
                // the next getAllGames retries.
                _allGamesLiveData.postValue(emptyList())
            }

            override fun onSuccess(response: MiniGameRes?) {
                isLoading = false
                try {
                    val games = response?.data?.data ?: emptyList()

                    Logger.d("CTINetCallback", "Successfully loaded ${games.size} games from network")
                    // Cache and timestamp are set before posting, so an observer reacting to this
                    // value already finds the list through getGameByAppid and isCacheValid.
                    cachedAllGames = games
                    cacheTimestamp = System.currentTimeMillis()

                    // 更新LiveData
                    _allGamesLiveData.postValue(games)
                    Logger.d("CTINetCallback", "Updated all LiveData - all: ${games.size}")

                } catch (e: Exception) {
                    Logger.e("CTINetCallback", "Error parsing response: ${e.message}")
                    _allGamesLiveData.postValue(emptyList())
                }
            }
        })
    }

    /**
     * Same flow as the favorites load, filtered by played "true", feeding the recently played
     * stream and the played flags of the full list.
     */
    private fun loadRecentlyPlayedGamesFromNetwork() {
        Logger.d(TAG, "Loading recently played games from network...")

        // 创建真实的网络请求
        val request = MiniGameReq().apply {
            set_collect("")
            set_played("true")  // 只加载已游玩的游戏
            setClassify("")
            setRecommend("")
        }

        ApiClient.requestMiniGame(request, object : NetCallback<MiniGameRes>(MiniGameRes::class.java) {
            override fun onError(code: Int, response: MiniGameRes?) {
                Logger.e("CTINetCallback", "网络请求失败: $code")
                // The empty list makes the next non-forced getRecentlyPlayedGames reload from the
                // network.
                _recentlyPlayedGamesLiveData.postValue(emptyList())
            }

            override fun onSuccess(response: MiniGameRes?) {
                try {
                    val games = response?.data?.data ?: emptyList()

                    Logger.d("CTINetCallback", "Successfully loaded ${games.size} recently played games from network")
                    _recentlyPlayedGamesLiveData.postValue(games)

                    // 更新所有游戏中的游玩状态
                    updateAllGamesPlayedStatus(games)

                } catch (e: Exception) {
                    Logger.e("CTINetCallback", "Error parsing recently played games response: ${e.message}")
                    _recentlyPlayedGamesLiveData.postValue(emptyList())
                }
            }
        })
    }

    /**
     * 更新所有游戏中的收藏状态
     */
    private fun updateAllGamesCollectStatus(favoriteGames: List<MiniGameModel>) {
        // Nothing is marked while no full list is cached or it is empty; the favorites stream was
        // already updated by the caller.
        if (cachedAllGames?.isNotEmpty() != true) {
            Logger.d(TAG, "cachedAllGames is empty, skip updating collect status")
            return
        }

        Logger.d(TAG, "Updating allGames collect status with ${favoriteGames.size} favorite games")

        // 创建收藏游戏ID集合
        val favoriteGameIds = favoriteGames.map {
            it.miniGameId ?: it.miniGameAppid ?: ""
        }.toSet()

        // 更新所有游戏的收藏状态
        var updatedCount = 0
        // Flags are set in place on the cached objects, the same instances already posted.
        // Example: cached A, B, C with favorites [B] sets B true and A, C false, counting only
        // changed flags. The full cache is then reposted, replacing any search result.
        cachedAllGames!!.forEach { game ->
            val gameId = game.miniGameId ?: game.miniGameAppid ?: ""
            val isInFavorites = gameId.isNotEmpty() && favoriteGameIds.contains(gameId)
            // 如果游戏在收藏列表中，设置为收藏状态
            if (game.isCollect != isInFavorites) {
                game.isCollect = isInFavorites
                updatedCount++
            }
        }

        // 更新allGames的LiveData
        _allGamesLiveData.postValue(cachedAllGames)
        Logger.d(TAG, "Updated allGames collect status - updated $updatedCount games, total: ${cachedAllGames!!.size}")
    }

    /**
     * 更新所有游戏中的游玩状态
     */
    private fun updateAllGamesPlayedStatus(playedGames: List<MiniGameModel>) {
        // Works on the stream's current value, not cachedAllGames, so after a search only the
        // matching games are marked. value does not yet show a postValue waiting for dispatch.
        val allGames = _allGamesLiveData.value

        Logger.d(TAG, "Updating allGames played status with ${playedGames.size} played games")

        // 全部游戏尚未加载时无需更新
        if (allGames == null) return

        // 创建已游玩游戏ID集合
        val playedGameIds = playedGames.map {
            it.miniGameId ?: it.miniGameAppid ?: ""
        }.toSet()

        // 更新所有游戏的游玩状态
        var updatedCount = 0
        allGames.forEach { game ->
            val gameId = game.miniGameId ?: game.miniGameAppid ?: ""
            // Played flags are only ever raised: a game missing from the played list keeps an
            // earlier true.
            if (gameId.isNotEmpty() && playedGameIds.contains(gameId)) {
                // 如果游戏在已游玩列表中，设置为已游玩状态
                if (!game.isPlayed) {
                    game.isPlayed = true
                    updatedCount++
                }
            }
        }

        // 更新allGames的LiveData
        _allGamesLiveData.postValue(allGames)
        Logger.d(TAG, "Updated allGames played status - updated $updatedCount games, total: ${cachedAllGames?.size}")
    }

    /**
     * Derives all three streams from the cached full list, with the played and favorite streams
     * holding the games whose isPlayed or isFavorite is true. With no cache nothing is posted.
     */
    private fun updateLiveDataAfterAction() {
        cachedAllGames?.let { allGames ->
            _allGamesLiveData.postValue(allGames)
            _recentlyPlayedGamesLiveData.postValue(allGames.filter { it.isPlayed })
            _favoriteGamesLiveData.postValue(allGames.filter { it.isFavorite })
            Logger.d(TAG, "Updated LiveData after game action - all: ${allGames.size}, " +
                    "played: ${allGames.filter { it.isPlayed }.size}, " +
                    "favorite: ${allGames.filter { it.isFavorite }.size}")
        }
    }

    /**
     * 清除缓存（用于强制刷新）
     */
    fun clearCache() {
        Logger.d(TAG, "clearCache called")
        // Only the full list is forgotten: the three streams keep their values, and a load in
        // flight refills the cache when it succeeds.
        cachedAllGames = null
        cacheTimestamp = 0
    }

    /**
     * 清空缓存的游戏ID
     */
    fun clearPlayingMiniGameId(): Boolean {
        Logger.d(TAG, "Clearing playing mini game ID")
        // Passing null takes the remove branch of savePlayingMiniGameId, so the result is true
        // unless removal throws.
        return savePlayingMiniGameId(null)
    }

    /**
     * 强制刷新游戏列表
     */
    fun forceRefresh() {
        Logger.d(TAG, "forceRefresh called")
        // If a load is already running, getAllGames(true) still skips, and the running load
        // supplies the new list.
        clearCache()
        getAllGames(true)
    }

    /**
     * 获取所有游戏列表（带缓存支持）
     * @param forceRefresh 是否强制刷新
     * 不需要返回数据，通过LiveData监听
     */
    fun getAllGames(forceRefresh: Boolean = false) {
        Logger.d(TAG, "getAllGames called, forceRefresh: $forceRefresh")

        // 如果缓存有效且不需要强制刷新，直接返回缓存
        if (!forceRefresh && isCacheValid()) {
            // Reposting notifies observers again and puts the full catalogue back after a search
            // or classify result replaced it.
            Logger.d(TAG, "Using cached games: ${cachedAllGames?.size} games")
            _allGamesLiveData.postValue(cachedAllGames ?: emptyList())
            return
        }

        // 如果正在加载，避免重复请求
        if (isLoading) {
            // The in-flight check comes after the forceRefresh check, so a forced call during a
            // load is dropped rather than queued.
            Logger.d(TAG, "Already loading, skipping request")
            return
        }

        // 从网络加载数据
        loadFromNetworkLiveData()
    }

    /**
     * 获取缓存信息
     */
    fun getCacheInfo(): String {
        return if (cachedAllGames != null) {
            // Age is in whole seconds by integer division, e.g. 125,400 ms gives "Age: 125s".
            val age = (System.currentTimeMillis() - cacheTimestamp) / 1000
            "Cached: ${cachedAllGames?.size ?: "null"} games, Age: ${age}s"
        } else {
            "No cache"
        }
    }

    fun getFavoriteGames(forceRefresh: Boolean = false) {
        Logger.d(TAG, "getFavoriteGames called - fetching from network  ")
        // 如果已有收藏数据且不需要强制刷新，直接返回已有数据

        val cache = _favoriteGamesLiveData.value
        // The stream's own value is the cache and has no expiry. A non-empty list is reposted
        // unchanged, while null or empty always goes to the network.
        if (!forceRefresh && !cache.isNullOrEmpty()) {
            Logger.d(TAG, "getFavoriteGames : ${cache.size}")
            _favoriteGamesLiveData.postValue(cache)
            return
        }
        loadFavoriteGamesFromNetwork()
    }

    /**
     * 根据游戏appid获取游戏信息（同步方式，如果缓存中不存在则返回null）
     * @param miniGameAppid 游戏appid
     * @return 如果找到则返回游戏模型，否则返回null
     */
    fun getGameByAppid(miniGameAppid: String): MiniGameModel? {
        Logger.d(TAG, "getGameByAppid called, miniGameAppid: $miniGameAppid")

        if (miniGameAppid.isBlank()) {
            Logger.w(TAG, "miniGameAppid is blank")
            return null
        }

        // 首先检查缓存
        val cachedGame = cachedAllGames?.find {
            // Searches cachedAllGames even when it is stale. Matching appid or id lets callers
            // pass either. There is no load, so an absent list or a missing game gives null.
            it.miniGameAppid == miniGameAppid || it.miniGameId == miniGameAppid
        }

        if (cachedGame != null) {
            Logger.d(TAG, "Found game in cache: ${cachedGame.miniGameName}")
            return cachedGame
        }

        // 缓存中没有
        Logger.d(TAG, "Game not found in cache for appid: $miniGameAppid")

        return null
    }

    /**
     * 根据游戏分类获取游戏列表
     * @param classify 游戏分类
     * 不需要返回数据，通过LiveData监听
     */
    fun getGamesByClassify(classify: String, forceRefresh: Boolean = false) {
        // When the cache is stale or forceRefresh is true, this falls through to getAllGames,
        // which posts the full list without the category filter.
        Logger.d(TAG, "getGamesByClassify called, classify: $classify")

        // 如果缓存有效且不需要强制刷新，从缓存中过滤
        if (!forceRefresh && isCacheValid()) {
            // The category match ignores case, e.g. "Puzzle" matches "puzzle". The filtered list
            // replaces the all-games value for every observer.
            val filteredGames = cachedAllGames?.filter {
                it.category.equals(classify, ignoreCase = true)
            } ?: emptyList()
            Logger.d(TAG, "Using cached games for classify: ${filteredGames.size} games")
            _allGamesLiveData.postValue(filteredGames)
            return
        }

        // 如果缓存无效，先获取所有游戏

        getAllGames(forceRefresh)
    }


    fun getPlayingMiniGameId(): String {
        return try {
            // A missing or non-String stored value reads as "", and any exception also yields "".
            val gameId = MmkvHelper.getValueInMode(MMKV_GROUP_MINI_GAME, KEY_PLAYING_MINI_GAME_ID, "", true) as? String ?: ""
            Logger.d(TAG, "Get playing mini game ID: $gameId")
            gameId
        } catch (e: Exception) {
            Logger.e(TAG, "Failed to get playing mini game ID: ${e.message}")
            e.printStackTrace()
            ""
        }
    }

    fun getRecentlyPlayedGames(forceRefresh: Boolean = false) {
        Logger.d(TAG, "getRecentlyPlayedGames called - fetching from network")
        // The same cache rule as getFavoriteGames applies: a non-empty value is reposted, and null
        // or empty reloads from the network.
        val cache = _recentlyPlayedGamesLiveData.value
        if (!forceRefresh && !cache.isNullOrEmpty()) {
            _recentlyPlayedGamesLiveData.postValue(cache)
            return
        }
        loadRecentlyPlayedGamesFromNetwork()
    }

    /**
     * 判断是否有正在游玩的小游戏
     * @return 是否存在已保存的游戏ID
     */
    fun hasPlayingMiniGame(): Boolean {
        // Missing, non-String and failed reads all come back as "", so each counts as no game
        // playing.
        val hasGame = getPlayingMiniGameId().isNotEmpty()
        Logger.d(TAG, "Has playing mini game: $hasGame")
        return hasGame
    }

    /**
     * 预加载游戏数据
     */
    fun preloadGames() {
        Logger.d(TAG, "Preloading games...")
        // Non-forced, so a fresh cache or a running load makes this a repost or a no-op instead of
        // a second request.
        getAllGames(false)
    }

    /**
     * 保存当前游戏的ID到MMKV
     * @param miniGameId 游戏ID
     */
    fun savePlayingMiniGameId(miniGameId: String?): Boolean {
        Logger.d(TAG, "Saving playing mini game ID: $miniGameId")
        return try {
            // Null and "" both remove the key instead of storing an empty value, and count as
            // success.
            if (miniGameId.isNullOrEmpty()) {
                MmkvHelper.removeKeyInMode(MMKV_GROUP_MINI_GAME, KEY_PLAYING_MINI_GAME_ID, true)
                Logger.d(TAG, "Cleared playing mini game ID")
                true
            } else {
                // A null result from the save call is reported as false.
                val success = MmkvHelper.saveValueInMode(
                    MMKV_GROUP_MINI_GAME,
                    KEY_PLAYING_MINI_GAME_ID,
                    miniGameId,
                    true
                ) ?: false
                Logger.d(TAG, "Save playing mini game ID result: $success")
                success
            }
        } catch (e: Exception) {
            Logger.e(TAG, "Failed to save playing mini game ID: ${e.message}")
            e.printStackTrace()
            false
        }
    }

    /**
     * 搜索游戏
     * @param query 搜索关键词
     * 不需要返回数据，通过LiveData监听
     */
    fun searchGames(query: String, forceRefresh: Boolean = false) {
        // As in getGamesByClassify, a stale cache or forceRefresh falls back to getAllGames and
        // the unfiltered list.
        Logger.d(TAG, "searchGames called, query: $query")

        if (query.isBlank()) {
            getAllGames(forceRefresh)
            return
        }

        // 如果缓存有效且不需要强制刷新，从缓存中搜索
        if (!forceRefresh && isCacheValid()) {
            // Case-insensitive substring match on name, description or category; a null name or
            // description never matches. Example: "puz" finds "Puzzle Land".
            val searchResult = cachedAllGames?.filter {
                it.miniGameName?.contains(query, ignoreCase = true) == true ||
                        it.description?.contains(query, ignoreCase = true) == true ||
                        it.category.contains(query, ignoreCase = true)
            } ?: emptyList()

            Logger.d(TAG, "Using cached search results: ${searchResult.size} games")
            _allGamesLiveData.postValue(searchResult)
            return
        }

        // 如果缓存无效，先获取所有游戏
        getAllGames(forceRefresh)
    }

    /**
     * 更新缓存中的游戏状态（收藏/游玩）
     * @param miniGameId 游戏ID
     * @param isCollect 是否收藏（null表示不修改）
     * @param isPlayed 是否游玩（null表示不修改）
     */
    fun updateGameStatusInCache(miniGameId: String, isCollect: Boolean? = null, isPlayed: Boolean? = null) {
        // Without a cached list the status change is dropped.
        if (cachedAllGames == null) {
            Logger.d(TAG, "No cache to update")
            return
        }

        // Builds a new list in which games matching by id or appid are replaced with new objects
        // and others are kept. References held elsewhere, including posted lists, keep the old
        // objects.
        cachedAllGames = cachedAllGames!!.map { game ->
            if (game.miniGameId == miniGameId || game.miniGameAppid == miniGameId) {
                // A null argument keeps the current value, e.g. isCollect true with isPlayed null
                // passes true in place of game.isFavorite and keeps game.isPlayed. iconRes is
                // copied separately because it is not a constructor argument.
                MiniGameModel(
                    game.miniGameName,
                    game.miniGameAppid,
                    game.miniGameIcon,
                    game.miniGameDescription,
                    game.miniGameVideo,
                    isCollect ?: game.isFavorite,
                    isPlayed ?: game.isPlayed,
                    game.category
                ).apply {
                    iconRes = game.iconRes
                }
            } else {
                game
            }
        }

        // Nothing is posted and cacheTimestamp is unchanged, so observers see the new objects only
        // when a later call reposts the cache.
        Logger.d(TAG, "Updated game status in cache: $miniGameId, isCollect: $isCollect, isPlayed: $isPlayed")

    }


}
