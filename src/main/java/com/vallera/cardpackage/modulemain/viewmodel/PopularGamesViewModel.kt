/*
 * Relays popular-game and advertisement data to the UI and opens a chosen game in the web page
 * screen. Game loading and refreshing are handed to the repository, and observers read whatever it
 * publishes through popularGamesLiveData, which is the repository's own LiveData object. Ad
 * queries go through a repository callback, and only successful responses reach adsResLiveData.
 * playGame adds the device language to a merchant's URL and navigates to the web page route with
 * it.
 */
package com.vallera.cardpackage.modulemain.viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config.ConfigInfoManager
import com.vallera.cardpackage.modulebaselib.model.response.GetMerchantsRes
import com.vallera.cardpackage.modulebaselib.router.RouterManger
import com.vallera.cardpackage.modulebaselib.utils.DeviceUtils
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel
import com.vallera.cardpackage.modulemain.model.response.GetAdsRes
import com.vallera.cardpackage.modulemain.repository.PopularGamesRepository
import logging.Logger

/**
 * Popular Games ViewModel - Data Loading
 * Manages popular games data fetching and state using Repository pattern
 */
class PopularGamesViewModel(application: Application) : 
    BaseViewModel<PopularGamesRepository>(application) {
    
    companion object {
        private const val TAG = "PopularGamesViewModel"
    }

    // Repository instance
    private val repository = PopularGamesRepository()

    // Access to repository LiveData
    val popularGamesLiveData: LiveData<List<GetMerchantsRes.DataDTO.MerchantListDTO>> = repository.popularGamesLiveData

    /**
     * Backing field for adsResLiveData, which hands out this same mutable object, so anything
     * holding it can also post values.
     */
    private val adsRes = MutableLiveData<GetAdsRes>()
    val adsResLiveData: MutableLiveData<GetAdsRes> get() = adsRes

    /**
     * Query advertisements
     */
    fun queryAds(
        adsCategory: List<String> = listOf(),
        offerId: String = "",
        region: String = ConfigInfoManager.getInstance().getRegionLowerCase()
    ) {
        // The categories sent in each ad request made by queryAds.
        val ads = listOf(
            "ads_application",
            "landing_pop",
            "promotions",
            "ads_banner",
            "homepage",
            "protocolAds",
            "live_ads"
        )
        // postValue can be called from any thread, so the callback's thread does not matter; a
        // null or unsuccessful response leaves the last posted value in place.
        repository.requestAds(ads, offerId, region) { ads ->
            if (ads?.isSuccess == true) {
                adsRes.postValue(ads)
                // The logged count falls back to 0 when any level of the nested response is null.
                Logger.info(TAG, "Successfully loaded ads: ${ads.data?.queryAdsRsp?.adsList?.size ?: 0}")
            } else {
                Logger.error(TAG, "Failed to load ads")
            }
        }
    }

    /**
     * Load popular games data via Repository
     */
    fun loadPopularGames() {
        Logger.info(TAG, "Loading popular games via Repository...")
        // Nothing is returned here; results reach the UI only through popularGamesLiveData.
        repository.getPopularGames()
    }

    /**
     * Handle game play action
     */
    fun playGame(merchant: GetMerchantsRes.DataDTO.MerchantListDTO) {
        Logger.info(TAG, "Playing game: ${merchant.merchantName}")
        // A merchant with a null URL is logged but nothing is opened.
        merchant.merchantUrl?.let { mUrl ->
            Logger.info(TAG, "Opening merchant URL: $mUrl")

            val builder = Uri.parse(mUrl).buildUpon()
            builder.appendQueryParameter("lang", DeviceUtils.getLanguageCode())

            // The route path and the "EXTRA_WEB_URL" key must match what the target screen
            // registers and reads.
            RouterManger.getInstance()
                .build("/main/PromotionWebActivity")
                .withString("EXTRA_WEB_URL", builder.toString())
                .navigation()
        }
    }

    /**
     * Force refresh games data
     */
    fun refreshGames() {
        Logger.info(TAG, "Force refreshing popular games...")
        repository.forceRefreshPopularGames()
    }
}
