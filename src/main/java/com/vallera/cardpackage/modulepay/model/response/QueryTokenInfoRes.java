/*
 * Wraps a token query response whose data holds raw_params, a JSON string that is parsed a second
 * time into an MBOrderInfoModel. Calls must run in order: data must be set first, by parsing or by
 * setData, and then buildParamData must run before getMbOrderInfo. Both getters throw while their
 * field is null.
 */
package com.vallera.cardpackage.modulepay.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;
import com.vallera.cardpackage.modulebaselib.utils.JsonHelper;
import com.vallera.cardpackage.modulepay.model.MBOrderInfoModel;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class QueryTokenInfoRes extends BaseResponseEntity {

    @SerializedName("data")
    public RawParamData data;

    /**
     * Not read from the data object; buildParamData fills it from raw_params.
     */
    public MBOrderInfoModel mbOrderInfo;

    public final RawParamData getData() {
        RawParamData rawParamData = this.data;
        if (rawParamData != null) {
            return rawParamData;
        }
        // Throws here, so callers never receive null from this getter.
        Intrinsics.throwUninitializedPropertyAccessException("data");
        return null;
    }

    public final void setData(RawParamData rawParamData) {
        Intrinsics.checkNotNullParameter(rawParamData, "<set-?>");
        this.data = rawParamData;
    }

    /**
     * Parses the raw params JSON into the order info model and builds its promotions.
     */
    public final void buildParamData() {
        // The second parse step reads the JSON text inside data. If the helper returns null, the
        // check below throws before mbOrderInfo is assigned, so any earlier value stays in place.
        Object fromJson = JsonHelper.getInstance().fromJson(getData().getRawParams(), MBOrderInfoModel.class);
        Intrinsics.checkNotNullExpressionValue(fromJson, "fromJson(...)");
        setMbOrderInfo((MBOrderInfoModel) fromJson);
        // Runs on the freshly parsed model, so promotions is ready before the log line reads it.
        getMbOrderInfo().buildPromotion();
        Logger.log("", "mbOrderInfo : " + getMbOrderInfo().promotions);
    }

    public final MBOrderInfoModel getMbOrderInfo() {
        MBOrderInfoModel mBOrderInfoModel = this.mbOrderInfo;
        if (mBOrderInfoModel != null) {
            return mBOrderInfoModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mbOrderInfo");
        return null;
    }

    public final void setMbOrderInfo(MBOrderInfoModel mBOrderInfoModel) {
        Intrinsics.checkNotNullParameter(mBOrderInfoModel, "<set-?>");
        this.mbOrderInfo = mBOrderInfoModel;
    }

    public static final class RawParamData {

        /**
         * Starts as an empty string rather than null, and setRawParams rejects null.
         */
        @SerializedName("raw_params")
        private String rawParams = "";

        public final String getRawParams() {
            return this.rawParams;
        }

        public final void setRawParams(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.rawParams = str;
        }

    }
}
