/*
 * Holds the home tab's data as LiveData. Bank and loyalty cards are read from the UserInfoConfig
 * singleton, mini games are relayed from MiniGamesRepository, and merchant, promotion and ad
 * responses are fetched through the model with NetCallback. Every value is published with
 * postValue, so callbacks can deliver results from any thread. The mini-games observer is attached
 * with observeForever and detached in onDestroy.
 */
package com.vallera.cardpackage.modulemain.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.vallera.cardpackage.modulebaselib.model.CardInfo
import com.vallera.cardpackage.modulebaselib.model.LoyaltyCardInfo
import com.vallera.cardpackage.modulebaselib.model.MiniGameModel
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig
import com.vallera.cardpackage.modulebaselib.model.response.GetMerchantsRes
import com.vallera.cardpackage.modulebaselib.network.NetCallback
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel
import com.vallera.cardpackage.modulemain.model.response.GetAdsRes
import com.vallera.cardpackage.modulemain.model.response.GetPromotionsRes
import com.vallera.cardpackage.modulemain.repository.HomeTabRepository
import com.vallera.cardpackage.modulemain.repository.MiniGamesRepository
import logging.Logger

/**
 * Home page tab ViewModel
 * 
 * Description: Manage bank card list data in home page
 */
class HomeTabViewModel(application: Application) : 
    BaseViewModel<HomeTabRepository>(application) {

    companion object {
        private const val TAG = "HomeTabViewModel"
    }
    
    // Mini games repository
    private val miniGamesRepository = MiniGamesRepository()
    
    // Bank card list LiveData
    val cardInfos = MutableLiveData<List<CardInfo>?>()

    /**
     * Null means the loyalty cards have not been loaded yet, which initContractCards checks.
     */
    val loyaltyCardInfos = MutableLiveData<List<LoyaltyCardInfo>?>()

    /**
     * The merchantsResLiveData getter returns this same mutable object, so callers can post to it
     * too.
     */
    private val getMerchantsRes = MutableLiveData<GetMerchantsRes?>()

    private val getPromotionsRes = MutableLiveData<GetPromotionsRes?>()

    // Mini games list
    val miniGamesLiveData = MutableLiveData<List<MiniGameModel>?>()

    // Single observer reused across loads, removed in onDestroy
    private val miniGamesObserver = Observer<List<MiniGameModel>> { games ->
        miniGamesLiveData.postValue(games)
        Logger.debug(TAG, "Successfully loaded ${games.size} mini games")
    }

    /**
     * Holds only the last response that reported success. A failed request leaves the earlier
     * value in place.
     */
    private val adsRes = MutableLiveData<GetAdsRes?>()

    /**
     * Get total number of cards
     * @return Number of cards
     */
    val cardNum: Int
        get() {
            // Counts from UserInfoConfig's entity lists rather than from the LiveData above. With
            // 2 bank cards and 3 loyalty cards it returns 5, and a card type whose has-check is
            // false adds 0.
            var count = 0
            if (UserInfoConfig.getInstance().hasBankCards()) {
                count += UserInfoConfig.getInstance().getBankCardEntityList().size
            }
            if (UserInfoConfig.getInstance().hasLoyaltyCards()) {
                count += UserInfoConfig.getInstance().getLoyaltyCardEntityList().size
            }
            return count
        }

    val merchantsResLiveData: MutableLiveData<GetMerchantsRes?>
        get() = getMerchantsRes

    val promotionsResLiveData: MutableLiveData<GetPromotionsRes?>
        get() = getPromotionsRes

    val adsResLiveData: MutableLiveData<GetAdsRes?>
        get() = adsRes

    /**
     * Each list is loaded only while its LiveData is still null. postValue applies the value later
     * on the main thread, so two calls made before then can both load.
     */
    fun initContractCards() {
        // Initialize bank Card information
        if (cardInfos.value == null) {
            loadBankCards()
        }
        
        // initialize loyalty Card information
        if (loyaltyCardInfos.value == null) {
            loadLoyaltyCards()
        }
    }

    /**
     * Load bank card list
     */
    fun loadBankCards() {
        // This always re-reads and posts, so it can refresh the list after the stored cards
        // change.
        cardInfos.postValue(UserInfoConfig.getInstance().getBankCardInfoList())
    }

    /**
     * Load loyalty card list
     */
    fun loadLoyaltyCards() {
        loyaltyCardInfos.postValue(UserInfoConfig.getInstance().getLoyaltyCardInfoList())
    }

    /**
     * Load mini games via Repository
     */
    fun loadMiniGames() {
        Logger.debug(TAG, "Loading mini games via Repository...")
        
        // Observe games data changes
        miniGamesRepository.getAllMiniGamesLiveData().observeForever(miniGamesObserver)
        
        // Fetch all games
        miniGamesRepository.fetchAllMiniGames(false)
    }

    override fun onDestroy() {
        // observeForever has no lifecycle owner, so without this removal the repository's LiveData
        // would keep referencing this ViewModel.
        miniGamesRepository.getAllMiniGamesLiveData().removeObserver(miniGamesObserver)
        super.onDestroy()
    }

    fun queryAds(
        adsCategory: List<String> = emptyList(),
        offerId: String,
        region: String
    ) {
        model.requestAds(adsCategory, offerId, region, object : NetCallback<GetAdsRes>(GetAdsRes::class.java) {
            override fun onError(code: Int, getAdsRes: GetAdsRes) {
                Logger.error("CTINetCallback", "Failed to fetch ads, error code: $code")
            }
            override fun onSuccess(getAdsRes: GetAdsRes) {
                if (getAdsRes.isSuccess) {
                    adsRes.postValue(getAdsRes)
                    // Any null level in the response makes the logged size 0.
                    val size = getAdsRes.data?.queryAdsRsp?.adsList?.size ?: 0
                    Logger.debug("CTINetCallback", "Successfully loaded ads: ${size}")
                } else {
                    Logger.error("CTINetCallback", "Failed to load ads")
                }
            }
        })
    }

    fun queryMerchants() {
        model.requestMerchants(object : NetCallback<GetMerchantsRes>(
            GetMerchantsRes::class.java
        ) {
            override fun onError(code: Int, getMerchantsRes: GetMerchantsRes) {
            }

            override fun onSuccess(getMerchantsRes: GetMerchantsRes) {
                if (getMerchantsRes.isSuccess()) {
                    // A successful response without a merchant list is not published, so observers
                    // keep the previous merchants.
                    if (getMerchantsRes.data.merchantList != null) {
                        merchantsResLiveData.postValue(getMerchantsRes)
                    }
                }
            }
        })
    }

    fun queryPromotions() {
        Log.e("HomeTabViewModel", "model : $model")

        model.requestPromotions(object : NetCallback<GetPromotionsRes>(
            GetPromotionsRes::class.java
        ) {
            override fun onError(code: Int, getPromotionsRes: GetPromotionsRes) {

            }

            override fun onSuccess(getPromotionsRes: GetPromotionsRes) {
                // This is published whatever its success flag, so observers must check it
                // themselves.
                promotionsResLiveData.postValue(getPromotionsRes)
            }
        })
    }
}
