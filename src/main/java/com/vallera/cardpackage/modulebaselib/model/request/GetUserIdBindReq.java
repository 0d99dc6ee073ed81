/*
 * Request body pairing a user id with an offer id under user_id and offer_id. Both default to an
 * empty string, so the getters return "" until a setter stores something else.
 */
package com.vallera.cardpackage.modulebaselib.model.request;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import com.google.gson.annotations.SerializedName;

public final class GetUserIdBindReq extends BaseRequestEntity {
    @SerializedName("user_id")
    private String userId = "";
    @SerializedName("offer_id")
    private String offerId = "";

    public final String getOfferId() {
        return this.offerId;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setOfferId(String str) {
        this.offerId = str;
    }

    public final void setUserId(String str) {
        this.userId = str;
    }
}
