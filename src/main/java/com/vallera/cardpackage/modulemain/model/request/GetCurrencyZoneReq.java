/*
 * Request body that adds one string, sent under the JSON key offer_id, to BaseRequestEntity.
 */
package com.vallera.cardpackage.modulemain.model.request;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * 获取区服列表
 */
public final class GetCurrencyZoneReq extends BaseRequestEntity {
    /**
     * Starts as an empty string, so a request built without setOfferId still holds a non-null
     * value.
     */
    @SerializedName("offer_id")
    private String offerId = "";

    public final String getOfferId() {
        return offerId;
    }

    public final void setOfferId(final String offerId) {
        // Throws on null before the assignment, so this setter never makes offerId null.
        Intrinsics.checkNotNullParameter(offerId, "<set-?>");
        this.offerId = offerId;
    }
}
