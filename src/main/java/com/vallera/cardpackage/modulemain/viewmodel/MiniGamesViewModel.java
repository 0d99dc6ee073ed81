/*
 * Supplies the mini-games screen with game lists, categories, a recommended list, loading and
 * error state, and starts a chosen game. The all, recently played and favorite lists are the
 * shared MiniGameListManager's own LiveData, while the others are local. loadMiniGamesData sets
 * categories from the repository, attaches a single forever-observer to the all-games list, and
 * asks the manager for all three lists. That observer copies a non-empty list into the recommended
 * list and clears loading. refreshData does the same with the force flag set and reloads
 * categories only once games arrive. selectCategory then narrows the recommended list locally.
 */
package com.vallera.cardpackage.modulemain.viewmodel;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import android.app.Application;
import android.content.pm.ActivityInfo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vallera.cardpackage.modulebaselib.model.MiniGameListManager;
import com.vallera.cardpackage.modulebaselib.model.MiniGameModel;
import com.vallera.cardpackage.modulebaselib.model.response.ConfigInfoEntity;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulemain.repository.MiniGamesRepository;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 迷你游戏页面 ViewModel
 */
public final class MiniGamesViewModel extends BaseViewModel<MiniGamesRepository> {
    
    private static final String TAG = "MiniGamesViewModel";
    public static final Companion Companion = new Companion(null);
    
    // Repository 实例
    private final MiniGamesRepository repository = new MiniGamesRepository();
    /**
     * Shared manager obtained through getInstance. The three list LiveData below are taken from it
     * once, at construction.
     */
    private final MiniGameListManager manager = MiniGameListManager.Companion.getInstance();
    
    // LiveData 定义
    private final LiveData<List<MiniGameModel>> _allGamesLiveData = manager.getAllGamesLiveData();
    private final LiveData<List<MiniGameModel>> _recentlyPlayedLiveData = manager.getRecentlyPlayedGamesLiveData();
    private final LiveData<List<MiniGameModel>> _favoriteGamesLiveData = manager.getFavoriteGamesLiveData();
    
    /**
     * Set from the repository by loadMiniGamesData, and again by refreshData when a non-empty game
     * list arrives.
     */
    private final MutableLiveData<List<ConfigInfoEntity.MiniGameClassify>> _categoriesLiveData = 
            new MutableLiveData<>();
    /**
     * Receives the full game list on load or refresh, and is replaced by a filtered list whenever
     * a category is selected.
     */
    private final MutableLiveData<List<MiniGameModel>> _recommendedGamesLiveData = 
            new MutableLiveData<>();
    /**
     * True while a load or refresh is running. It is cleared by the all-games observer or by a
     * failed load.
     */
    private final MutableLiveData<Boolean> _loadingLiveData = 
            new MutableLiveData<>();
    private final MutableLiveData<String> _errorLiveData = 
            new MutableLiveData<>();
    private final MutableLiveData<ConfigInfoEntity.MiniGameClassify> _selectedCategoryLiveData = 
            new MutableLiveData<>();
    
    // The observer currently attached to the shared all-games LiveData, if any.
    private FunctionObserver allGamesObserver;
    
    public MiniGamesViewModel(Application application) {
        super(application);
    }
    
    /**
     * 获取分类列表
     * @return 所有分类，如果没有数据返回空列表
     */
    public final List<ConfigInfoEntity.MiniGameClassify> getAllCategories() {
        // Returns an empty list rather than null before any categories have been set.
        List<ConfigInfoEntity.MiniGameClassify> categories = _categoriesLiveData.getValue();
        return categories != null ? categories : CollectionsKt.emptyList();
    }
    
    /**
     * 获取所有游戏列表 LiveData（会自动更新）
     * @return 所有游戏列表的 LiveData
     */
    public final LiveData<List<MiniGameModel>> getAllGamesLiveData() {
        return _allGamesLiveData;
    }
    
    /**
     * 获取分类数据 - LiveData
     */
    public final LiveData<List<ConfigInfoEntity.MiniGameClassify>> getCategoriesLiveData() {
        return _categoriesLiveData;
    }
    
    /**
     * 获取当前选中的分类
     * @return 当前选中的分类对象
     */
    public final ConfigInfoEntity.MiniGameClassify getCurrentCategory() {
        return _selectedCategoryLiveData.getValue();
    }
    
    /**
     * 获取错误信息 - LiveData
     */
    public final LiveData<String> getErrorLiveData() {
        return _errorLiveData;
    }
    
    /**
     * 获取收藏游戏列表 LiveData（会自动更新）
     * @return 收藏游戏列表的 LiveData
     */
    public final LiveData<List<MiniGameModel>> getFavoriteGamesLiveData() {
        return _favoriteGamesLiveData;
    }
    
    /**
     * 获取加载状态 - LiveData
     */
    public final LiveData<Boolean> getLoadingLiveData() {
        return _loadingLiveData;
    }
    
    /**
     * 获取最近游玩游戏列表 LiveData（会自动更新）
     * @return 最近游玩游戏列表的 LiveData
     */
    public final LiveData<List<MiniGameModel>> getRecentlyPlayedLiveData() {
        return _recentlyPlayedLiveData;
    }
    
    /**
     * 获取推荐游戏数据 - LiveData
     */
    public final LiveData<List<MiniGameModel>> getRecommendedGamesLiveData() {
        return _recommendedGamesLiveData;
    }
    
    /**
     * 获取选中的分类 - LiveData
     */
    public final LiveData<ConfigInfoEntity.MiniGameClassify> getSelectedCategoryLiveData() {
        return _selectedCategoryLiveData;
    }
    
    /**
     * 加载迷你游戏数据
     */
    public final void loadMiniGamesData() {
        Logger.debug(TAG, "Loading mini games data...");
        // setValue here and below throws if called off the main thread.
        _loadingLiveData.setValue(true);
        
        // Catches failures from the category fetch and from starting the game requests. Loading is
        // cleared here because the observer may never fire.
        try {
            // 加载分类数据
            List<ConfigInfoEntity.MiniGameClassify> categories = repository.getGameCategories();
            _categoriesLiveData.setValue(categories);
            Logger.debug(TAG, "Loaded " + categories.size() + " categories");
            
            // 从服务器加载所有游戏
            loadAllGamesFromServer();
            
        } catch (Exception e) {
            Logger.error(TAG, "Error loading mini games data: " + e.getMessage());
            _errorLiveData.setValue("加载游戏数据失败: " + e.getMessage());
            _loadingLiveData.setValue(false);
        }
    }
    
    /**
     * 从服务器加载所有游戏
     */
    private final void loadAllGamesFromServer() {
        Logger.debug(TAG, "Loading all games via MiniGameListManager...");
        
        // An empty or null list leaves the recommended list unchanged but still clears loading.
        observeAllGames(new FunctionObserver(games -> {
            List<MiniGameModel> gameList = (List<MiniGameModel>) games;
            
            if (gameList != null && !gameList.isEmpty()) {
                Logger.debug(TAG, "All games loaded: " + gameList.size() + " games");
                _recommendedGamesLiveData.setValue(gameList);
            }
            
            _loadingLiveData.setValue(false);
            return Unit.INSTANCE;
        }));
        
        // Requests with the force flag off, where refreshData passes true.
        manager.getAllGames(false);
        
        manager.getRecentlyPlayedGames(false);
        manager.getFavoriteGames(false);
    }
    
    /**
     * Detaches the previous forever-observer before attaching the new one, so repeated loads and
     * refreshes never stack observers that would each write the recommended list and loading flag.
     * observeForever also delivers any value the list already holds right away, so cached data can
     * clear loading before the requests finish.
     */
    private void observeAllGames(final FunctionObserver observer) {
        if (allGamesObserver != null) {
            _allGamesLiveData.removeObserver(allGamesObserver);
        }
        allGamesObserver = observer;
        _allGamesLiveData.observeForever(observer);
    }
    
    /**
     * A forever-observer is not tied to any lifecycle, so it is removed here. Otherwise the
     * manager's LiveData would keep this ViewModel reachable through the lambda after it is
     * cleared.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (allGamesObserver != null) {
            _allGamesLiveData.removeObserver(allGamesObserver);
            allGamesObserver = null;
        }
    }
    
    /**
     * 播放游戏
     * @param miniGameModel 要播放的游戏
     */
    public final void playGame(final MiniGameModel miniGameModel) {
        // Web games open the web route with their URL, using landscape orientation when horizontal
        // and an unspecified one otherwise. All others go to the proxy route with the whole model
        // serialized.
        if (miniGameModel.isWebMiniGame()) {
            RouterManger.getInstance()
                    .build("/games/miniGameWeb")
                    .withInt("EXTRA_SCREEN_ORIENTATION", miniGameModel.isHorizontal ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .withString("EXTRA_WEB_URL", miniGameModel.webUrl)
                    .navigation();
        } else {
            ARouter.getInstance()
                    .build("/game/miniGameProxy")
                    .withSerializable("EXTRA_MINI_GAME_MODEL", miniGameModel)
                    .navigation();
        }
        Logger.debug(TAG, "Navigating to MiniGameProxyActivity with MiniGameModel: " + miniGameModel.getMiniGameName());
    }
    
    /**
     * 刷新数据（强制从服务器刷新）
     */
    public final void refreshData() {
        Logger.debug(TAG, "Force refreshing mini games data...");
        _loadingLiveData.setValue(true);
        
        // Only a non-empty list reloads categories and the recommended list, while loading is
        // cleared on every delivery, including null.
        observeAllGames(new FunctionObserver(games -> {
            if (games != null) {
                List<MiniGameModel> gameList = (List<MiniGameModel>) games;

                if (gameList != null && !gameList.isEmpty()) {
                    // 数据成功刷新
                    Logger.debug(TAG, "Successfully refreshed " + gameList.size() + " games");
                    
                    // 更新分类列表
                    List<ConfigInfoEntity.MiniGameClassify> categories = repository.getGameCategories();
                    _categoriesLiveData.setValue(categories);
                    
                    // 更新推荐游戏
                    _recommendedGamesLiveData.setValue(gameList);
                }
            }
            
            _loadingLiveData.setValue(false);
            return Unit.INSTANCE;
        }));
        
        // 强制从服务器重新加载
        manager.getAllGames(true);
        
        // 刷新最近游玩和收藏
        manager.getRecentlyPlayedGames(true);
        manager.getFavoriteGames(true);
    }
    
    /**
     * 选择分类
     * @param category 要选择的分类对象
     */
    public final void selectCategory(final ConfigInfoEntity.MiniGameClassify category) {
        // category must be non-null, since its name and id are read before any check.
        Logger.debug(TAG, "Selecting category: " + category.name);
        
        // 更新选中状态（不触发网络请求）
        _selectedCategoryLiveData.setValue(category);
        
        // 本地过滤游戏列表
        filterGamesByCategory(category);
    }
    
    /**
     * 根据分类过滤游戏
     * @param classify 分类对象
     */
    private final void filterGamesByCategory(final ConfigInfoEntity.MiniGameClassify classify) {
        // With no cached games it takes the repository's list for the id, and the id "all" keeps
        // the full cached list. Any other id keeps games whose category equals it ignoring case,
        // for example id "puzzle" matches category "Puzzle", and a null category matches only a
        // null id.
        Logger.debug(TAG, "Filtering games by category locally: " + classify.name);
        
        // 从当前缓存的游戏列表中过滤
        List<MiniGameModel> filteredGames = _allGamesLiveData.getValue();
        if (filteredGames.isEmpty()) {
            Logger.debug(TAG, "No games loaded yet, using local fallback data");

            filteredGames = repository.getGamesByCategory(classify.id);
        } else {
            // 使用 all_games 数据进行本地过滤
            if (!Objects.equals(classify.id, "all")) {
                new ArrayList<>();
                List<MiniGameModel> matchedGames = new ArrayList<>();
                for (MiniGameModel game : _allGamesLiveData.getValue()) {
                    String gameCategory = game.getCategory();
                    // 忽略大小写比较分类 ID
                    if (gameCategory == null ? classify.id == null : gameCategory.equalsIgnoreCase(classify.id)) {
                        matchedGames.add(game);
                    }
                }
                filteredGames = matchedGames;
                Logger.debug(TAG, "Filtered " + filteredGames.size() + " games for category: " + classify.id);
            } else {
                Logger.debug(TAG, "Showing all " + _allGamesLiveData.getValue().size() + " games");
            }
        }
        
        // 更新推荐游戏列表
        _recommendedGamesLiveData.setValue(filteredGames);
    }
    
    /**
     * 切换游戏收藏状态
     * @param miniGameModel 要切换的游戏
     */
    public final void toggleFavorite(final MiniGameModel miniGameModel) {
        // Failures from the manager are reported through the error LiveData instead of being
        // thrown to the caller.
        Logger.debug(TAG, "Toggling favorite for game: " + miniGameModel.getMiniGameName());
        
        try {
            manager.toggleGameCollect(miniGameModel);
        } catch (Exception e) {
            Logger.error(TAG, "Error toggling favorite: " + e.getMessage());
            _errorLiveData.setValue("Failed to update favorite status: " + e.getMessage());
        }
    }
    
    /**
     * Empty holder with only a private constructor and the marker overload that calls it.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(final DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
