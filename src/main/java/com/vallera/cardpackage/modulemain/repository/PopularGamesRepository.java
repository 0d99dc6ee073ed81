/*
 * Fetches ads and the popular merchant list through MainApiClient. Ads come back through a Kotlin
 * function callback: the response on success and null on error. Merchants are not returned
 * directly. Instead, a successful response with a non-null merchant list is posted into a private
 * MutableLiveData, which callers observe through the read-only LiveData from
 * getPopularGamesLiveData. This means getPopularGames or forceRefreshPopularGames must run before
 * observers see any value.
 */
package com.vallera.cardpackage.modulemain.repository;

import mainapi.MainApiClient;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;
import com.vallera.cardpackage.modulebaselib.model.request.GetMerchantsReq;
import com.vallera.cardpackage.modulebaselib.model.response.GetMerchantsRes;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulemain.model.request.GetAdsReq;
import com.vallera.cardpackage.modulemain.model.response.GetAdsRes;

import logging.Logger;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PopularGamesRepository extends BaseModel {
    private static final String TAG = "PopularGamesRepository";
    public static final Companion Companion = new Companion(null);
    /**
     * Backing store for the merchant list; it starts with no value, and only the getPopularGames
     * success path writes to it.
     */
    private final MutableLiveData<List<GetMerchantsRes.DataDTO.MerchantListDTO>> _popularGamesLiveData = new MutableLiveData<>();
    private final MainApiClient mainApiClient = new MainApiClient();

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final void requestAds(List<String> adsCategory, final String offerId, final String region, final Function1<? super GetAdsRes, Unit> callback) {
        Intrinsics.checkNotNullParameter(adsCategory, "adsCategory");
        Intrinsics.checkNotNullParameter(offerId, "offerId");
        Intrinsics.checkNotNullParameter(region, "region");
        Intrinsics.checkNotNullParameter(callback, "callback");
        MainApiClient.getAds(new GetAdsReq(adsCategory, offerId, region), false, new NetCallback<GetAdsRes>(GetAdsRes.class) {
            @Override
            public void onError(int code, GetAdsRes getAdsRes) {
                // A null error response makes this check throw, so the callback is not invoked in
                // that case; otherwise the callback receives null on error.
                Intrinsics.checkNotNullParameter(getAdsRes, "getAdsRes");
                Logger.error("CTINetCallback", "Failed to fetch ads, error code: " + code);
                callback.invoke(null);
            }

            @Override
            public void onSuccess(GetAdsRes getAdsRes) {
                int size;
                Intrinsics.checkNotNullParameter(getAdsRes, "getAdsRes");
                StringBuilder append = new StringBuilder().append("Successfully fetched ads: ");
                GetAdsRes.GetAdsResData data = getAdsRes.getData();
                // The logged count falls back to 0 when the data, the query response or its ads
                // list is missing; for example, data present but a null ads list logs 0. The full
                // response is passed on either way.
                int size2 = 0;

                if (data != null && data.getQueryAdsRsp() != null) {
                    GetAdsRes.QueryAdsRsp queryAdsRsp = data.getQueryAdsRsp();
                    List<GetAdsRes.AdsItem> adsList = queryAdsRsp.getAdsList();
                    if (adsList != null) {
                        size = adsList.size();
                    } else {
                        size = 0;
                    }
                    size2 = size;
                }
                Logger.debug("CTINetCallback", append.append(size2).toString());
                callback.invoke(getAdsRes);
            }
        });
    }

    /**
     * Behaves the same as getPopularGames apart from the extra log line, sending a new merchants
     * request each time.
     */
    public final void forceRefreshPopularGames() {
        Logger.debug(TAG, "Force refreshing popular games...");
        getPopularGames();
    }

    public final void getPopularGames() {
        Logger.debug(TAG, "Getting popular games");
        // Passes true as the second argument, where HomeTabRepository and MainRepository pass
        // false for the same merchants request.
        MainApiClient.getMerchants(new GetMerchantsReq(), true, new NetCallback<GetMerchantsRes>(GetMerchantsRes.class) {
            @Override
            public void onError(int i, GetMerchantsRes getMerchantsRes) {
                // Errors are dropped: the LiveData keeps its previous value, and observers get no
                // signal.
                Intrinsics.checkNotNullParameter(getMerchantsRes, "getMerchantsRes");
            }

            @Override
            public void onSuccess(GetMerchantsRes getMerchantsRes) {
                Intrinsics.checkNotNullParameter(getMerchantsRes, "getMerchantsRes");
                if (getMerchantsRes.isSuccess() && getMerchantsRes.data.merchantList != null) {
                    // postValue can be called from any thread and delivers on the main thread; if
                    // several posts land before the main thread runs, observers see only the last
                    // list.
                    _popularGamesLiveData.postValue(getMerchantsRes.data.merchantList);
                }
            }
        });
    }

    public final LiveData<List<GetMerchantsRes.DataDTO.MerchantListDTO>> getPopularGamesLiveData() {
        return this._popularGamesLiveData;
    }

    public final void playGame(GetMerchantsRes.DataDTO.MerchantListDTO merchantListDTO) {
        Intrinsics.checkNotNullParameter(merchantListDTO, "merchant");
        Logger.debug(TAG, "Playing game: " + merchantListDTO.merchantName);
        try {
            Logger.debug(TAG, "Game started successfully: " + merchantListDTO.merchantName);
        } catch (Exception e) {
            Logger.error(TAG, "Failed to start game: " + e.getMessage());
            throw e;
        }
    }
}
