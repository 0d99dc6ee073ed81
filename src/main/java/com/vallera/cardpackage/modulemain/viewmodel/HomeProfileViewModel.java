/*
 * Backs the profile tab with LiveData for user info, settings, a loading flag, bank cards, loyalty
 * cards and favorite mini games, filled by callbacks from the HomeProfileRepository held in model
 * or read from the UserInfoConfig singleton. Card data moves one way: updateCardsInfoFromServer
 * saves server entities into UserInfoConfig, then loadBankCards and loadLoyaltyCards re-read that
 * cache and post it. Favorite games are relayed from a repository LiveData through a forever
 * observer whose source and observer are kept in two fields, so it can be detached before
 * re-observing and in onDestroy. Logout clears local data and routes to login whatever the server
 * answers.
 */
package com.vallera.cardpackage.modulemain.viewmodel;

import kotlin.Unit;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.vallera.cardpackage.modulebaselib.model.MiniGameModel;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.model.response.ContractsQueryRes;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.utils.ActivityStackUtil;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulemain.model.SettingItem;
import com.vallera.cardpackage.modulemain.model.UserInfo;
import com.vallera.cardpackage.modulemain.repository.HomeProfileRepository;

import com.vallera.cardpackage.modulebaselib.db.entity.BankCardEntity;
import com.vallera.cardpackage.modulebaselib.db.entity.LoyaltyCardEntity;
import logging.Logger;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * 主页我的tab界面ViewModel
 */
public final class HomeProfileViewModel extends BaseViewModel<HomeProfileRepository> {

    private static final String TAG = "HomeProfileViewModel";
    // 用户信息LiveData
    private final MutableLiveData userInfoLiveData = new MutableLiveData();
    // 设置列表LiveData
    private final MutableLiveData settingsListLiveData = new MutableLiveData();

    // 加载状态LiveData
    private final MutableLiveData loadingLiveData = new MutableLiveData();

    // 银行卡信息
    private final MutableLiveData cardInfos = new MutableLiveData();
    // 会员卡信息
    private final MutableLiveData loyaltyCardInfos = new MutableLiveData();
    // 用户收藏的MiniGames
    private final MutableLiveData favoriteGamesLiveData = new MutableLiveData();
    // 当前观察的Repository收藏游戏LiveData及其观察者
    private LiveData<List<MiniGameModel>> favoriteGamesSource;
    /**
     * Set together by loadFavoriteGames or refreshFavoriteGames and cleared together by
     * removeFavoriteGamesObserver; the exact instances are kept because an observeForever observer
     * is not bound to a lifecycle and stays until removed.
     */
    private Observer<List<MiniGameModel>> favoriteGamesObserver;


    public HomeProfileViewModel(@NonNull Application application) {
        super(application);
        // Starts as false so observers get a non-null flag before any load; setValue here relies
        // on the constructor running on the main thread.
        loadingLiveData.setValue(Boolean.FALSE);
    }

    public MutableLiveData getCardInfos() {
        return cardInfos;
    }


    public int getCardNum() {
        // Counts entity lists straight from the UserInfoConfig cache, not from the LiveData, with
        // each side counted as zero when its has-check is false; for example 2 bank cards and 3
        // loyalty cards give 5.
        int bankNum = UserInfoConfig.getInstance().hasBankCards() ? UserInfoConfig.getInstance().getBankCardEntityList().size() : 0;
        int loyalNum = UserInfoConfig.getInstance().hasLoyaltyCards() ? UserInfoConfig.getInstance().getLoyaltyCardEntityList().size() : 0;
        return bankNum + loyalNum;
    }

    /**
     * 获取用户收藏的MiniGames LiveData
     */
    public MutableLiveData getFavoriteGamesLiveData() {
        return favoriteGamesLiveData;
    }

    public MutableLiveData getLoadingLiveData() {
        return loadingLiveData;
    }

    public MutableLiveData getLoyaltyCardInfos() {
        return loyaltyCardInfos;
    }

    public MutableLiveData getSettingsListLiveData() {
        return settingsListLiveData;
    }

    /**
     * 初始化合同卡数据（如果尚未加载过）
     */
    public void initContractCards() {
        // A null value means nothing has been set yet; an empty posted list counts as loaded and
        // is not reloaded. postValue is applied later, so a second call made before that can load
        // again.
        if (cardInfos.getValue() == null) {
            loadBankCards();
        }
        if (loyaltyCardInfos.getValue() == null) {
            loadLoyaltyCards();
        }
    }

    /**
     * 加载用户银行卡信息
     * 直接从UserInfoConfig获取银行卡列表并更新LiveData
     */
    public void loadBankCards() {
        // Reads the bank card info list from the cache and posts it with postValue, so it works
        // from repository callback threads; run it after saveBankCardList to show saved data.
        Logger.info(TAG, "Loading bank cards");

        // 从UserInfoConfig获取银行卡列表
        List<?> bankCardInfoList = UserInfoConfig.getInstance().getBankCardInfoList();

        // 更新LiveData
        cardInfos.postValue(bankCardInfoList);
    }

    public void loadLoyaltyCards() {
        Logger.info(TAG, "Loading loyalty cards");
        List<?> loyaltyCardInfoList = UserInfoConfig.getInstance().getLoyaltyCardInfoList();
        loyaltyCardInfos.postValue(loyaltyCardInfoList);
    }

    public void loadSettingsList() {
        // The callback posts whatever list the repository hands over, unchanged.
        model.requestSettingsList(new Function1<List<SettingItem>, Unit>() {
            @Override
            public Unit invoke(List<SettingItem> settingsList) {
                settingsListLiveData.postValue(settingsList);
                return Unit.INSTANCE;
            }
        });
    }

    public void loadUserInfo() {
        // Raised before the request and lowered in the callback. The callback calls setValue, so
        // it must arrive on the main thread, while the user info itself is posted.
        loadingLiveData.setValue(true);
        model.requestUserInfo(new Function1<com.vallera.cardpackage.modulemain.model.UserInfo, Unit>() {
            @Override
            public Unit invoke(UserInfo userInfo) {
                loadingLiveData.setValue(false);
                userInfoLiveData.postValue(userInfo);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * 执行登出逻辑
     * 清理用户相关数据并跳转到登录界面
     */
    public void logout() {
        Logger.info(TAG, "Starting logout process");
            // The branches only log; local cleanup runs on both success and failure.
            model.requestLogout(success -> {
                if (success) {
                    Logger.info(TAG, "Logout request successful");
                } else {
                    Logger.warn(TAG, "Logout request failed, but still logout locally");
                }
                // 清理本地用户数据
                UserInfoConfig.getInstance().logout();
                // 关闭所有Activity并跳转到登录界面
                ActivityStackUtil.finishAllActivities();
                // UserInfoConfig is cleared first, so cached user and card data is gone before the
                // activity stack is finished and the login route is opened.
                RouterManger.getInstance().build("/login/LoginActivity").navigation();
                return Unit.INSTANCE;
            });
    }


    /**
     * 加载用户收藏的MiniGames
     * 从Repository获取收藏游戏列表并更新LiveData
     */
    public void loadFavoriteGames() {
        // Detaches any earlier observer, observes the repository LiveData, then asks the
        // repository to fetch without forcing; repeated calls leave one observer, so each change
        // is posted once.
        Logger.info(TAG, "Loading favorite games via Repository...");
        
        // 通过Repository获取收藏游戏LiveData
        LiveData<List<MiniGameModel>> repositoryLiveData = model.getFavoriteGamesLiveData();
        
        // 观察Repository数据变化
        removeFavoriteGamesObserver();
        favoriteGamesSource = repositoryLiveData;
        favoriteGamesObserver = new Observer<List<MiniGameModel>>() {
            @Override
            public void onChanged(List<MiniGameModel> favoriteGames) {
                // 更新ViewModel的LiveData
                favoriteGamesLiveData.postValue(favoriteGames);

                
                Logger.info(TAG, "Successfully loaded " + favoriteGames.size() + " favorite games");
            }
        };
        // observeForever delivers an already-set value at once, then every later change, until
        // removeFavoriteGamesObserver runs.
        repositoryLiveData.observeForever(favoriteGamesObserver);
        
        // 触发数据加载
        model.fetchFavoriteGames(false);
    }

    /**
     * 刷新用户收藏的MiniGames
     * 强制重新获取最新数据
     */
    public void refreshFavoriteGames() {
        // Same wiring as loadFavoriteGames, but fetchFavoriteGames gets true instead of false, and
        // the log text differs.
        Logger.info(TAG, "Force refreshing favorite games...");
        
        // 通过Repository获取收藏游戏LiveData
        LiveData<List<MiniGameModel>> repositoryLiveData = model.getFavoriteGamesLiveData();
        
        // 观察Repository数据变化
        removeFavoriteGamesObserver();
        favoriteGamesSource = repositoryLiveData;
        favoriteGamesObserver = new Observer<List<MiniGameModel>>() {
            @Override
            public void onChanged(List<MiniGameModel> favoriteGames) {
                // 更新ViewModel的LiveData
                favoriteGamesLiveData.postValue(favoriteGames);

                Logger.info(TAG, "Successfully refreshed " + favoriteGames.size() + " favorite games");
            }
        };
        repositoryLiveData.observeForever(favoriteGamesObserver);
        
        // 触发数据刷新
        model.fetchFavoriteGames(true);
    }

    /**
     * 更新用户信息到服务器
     * 调用后台更新用户信息接口，成功后刷新用户信息
     */
    public void updateUserInfo(com.vallera.cardpackage.modulemain.model.UserInfo userInfo) {

        // On success the passed userInfo object itself is posted, with no re-fetch; on false
        // userInfoLiveData keeps its old value.
        model.requestUpdateUserInfo(userInfo,new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                if (aBoolean) {
                    userInfoLiveData.postValue(userInfo);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Removes only when both fields are set, then nulls both; a second call does nothing.
     */
    private void removeFavoriteGamesObserver() {
        if (favoriteGamesSource != null && favoriteGamesObserver != null) {
            favoriteGamesSource.removeObserver(favoriteGamesObserver);
        }
        favoriteGamesSource = null;
        favoriteGamesObserver = null;
    }

    @Override
    public void onDestroy() {
        // Detached before the base teardown so the forever observer does not outlive this
        // ViewModel.
        removeFavoriteGamesObserver();
        super.onDestroy();
    }

    public void updateAllCardsFromServer() {
        // The empty string selects the branch that refreshes both bank and loyalty cards.
        updateCardsInfoFromServer("");
    }

    public void updateBankCardsFromServer() {
        updateCardsInfoFromServer("contracts_card");
    }

    public void updateLoyaltyCardsFromServer() {
        updateCardsInfoFromServer("loyalty_card");
    }

    /**
     * 根据cardType参数获取用户卡片信息
     * 如果cardType为空，则更新整个UserInfoConfig缓存，包括银行卡、会员卡
     */
    public void updateCardsInfoFromServer(String cardType) {

        Logger.info(TAG, "Updating cards info from server, cardType: " + cardType);

        model.requestContractsQuery(cardType, contractsQueryRes -> {
            // Only a non-null successful response is handled; otherwise cache and LiveData stay as
            // they were. cardType must be non-null, as a switch on a null String throws, and any
            // value other than the three cases saves nothing.
            if (contractsQueryRes != null && contractsQueryRes.isSuccess()) {
                Logger.info(TAG, "Server cards update successful");

                switch (cardType)
                {
                    case "contracts_card":
                        // The entities are saved before loadBankCards runs, because that method
                        // reads the list back from UserInfoConfig rather than from this response.
                        List<BankCardEntity> bankCardEntityList = ((ContractsQueryRes) contractsQueryRes).data.toBankCardEntityList();
                        // 保存数据到本地
                        UserInfoConfig.getInstance().saveBankCardList(bankCardEntityList);
                        loadBankCards();
                        break;
                    case "loyalty_card":
                        // Same save-then-reload order as the bank card case, for loyalty cards
                        // only.
                        List<LoyaltyCardEntity> loyaltyCardEntityList = ((ContractsQueryRes) contractsQueryRes).data.toLoyaltyCardEntityList();
                        UserInfoConfig.getInstance().saveLoyaltyCardList(loyaltyCardEntityList);
                        loadLoyaltyCards();
                        break;
                    // Both lists come from the same response data; both are saved before either
                    // reload, so the two LiveData values come from one server snapshot.
                    case "":
                        // 更新银行卡 & 会员卡
                        List<BankCardEntity> bankCardEntityListAll = ((ContractsQueryRes) contractsQueryRes).data.toBankCardEntityList();
                        List<LoyaltyCardEntity> loyaltyCardEntityListAll = ((ContractsQueryRes) contractsQueryRes).data.toLoyaltyCardEntityList();
                        // 保存数据到本地
                        UserInfoConfig.getInstance().saveBankCardList(bankCardEntityListAll);
                        UserInfoConfig.getInstance().saveLoyaltyCardList(loyaltyCardEntityListAll);

                        // 更新UI
                        loadBankCards();
                        loadLoyaltyCards();
                        break;
                }
            } else {
                Logger.warn(TAG, "Server cards update failed or response is null");
            }
            return Unit.INSTANCE;
        });
    }

}
