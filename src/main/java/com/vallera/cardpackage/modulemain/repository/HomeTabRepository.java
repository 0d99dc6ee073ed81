/*
 * Sends the home tab's three MainApiClient requests, for ads, merchants and promotions, each with
 * the caller's NetCallback and false as the second argument; results reach only that callback, and
 * nothing is stored here.
 */
package com.vallera.cardpackage.modulemain.repository;

import mainapi.MainApiClient;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;
import com.vallera.cardpackage.modulebaselib.model.request.GetMerchantsReq;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulemain.model.request.GetAdsReq;
import com.vallera.cardpackage.modulemain.model.request.GetPromotionsReq;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTabRepository extends BaseModel {
    private static final String TAG = "HomeTabRepository";
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The category list, offer ID and region are checked for null before GetAdsReq is built, so a
     * null argument throws and no request goes out; the callback is passed through unchecked.
     */
    public final void requestAds(List<String> adsCategory, String offerId, String region, NetCallback ctiNetCallback) {
        Intrinsics.checkNotNullParameter(adsCategory, "adsCategory");
        Intrinsics.checkNotNullParameter(offerId, "offerId");
        Intrinsics.checkNotNullParameter(region, "region");
        MainApiClient.getAds(new GetAdsReq(adsCategory, offerId, region), false, ctiNetCallback);
    }

    /**
     * Merchants and promotions take no caller input and send a newly constructed, unfilled request
     * on each call.
     */
    public final void requestMerchants(NetCallback ctiNetCallback) {
        MainApiClient.getMerchants(new GetMerchantsReq(), false, ctiNetCallback);
    }

    public final void requestPromotions(NetCallback ctiNetCallback) {
        MainApiClient.getPromotions(new GetPromotionsReq(), false, ctiNetCallback);
    }
}
