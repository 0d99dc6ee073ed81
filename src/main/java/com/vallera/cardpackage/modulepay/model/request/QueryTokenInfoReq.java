/*
 * Request body that sends one order token under the order_token key. The token starts as an empty
 * string and stays non-null through a setter that throws on null.
 */
package com.vallera.cardpackage.modulepay.model.request;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class QueryTokenInfoReq extends BaseRequestEntity {


    @SerializedName("order_token")
    private String orderToken = "";


    public final String getOrderToken() {
        return this.orderToken;
    }

    public final void setOrderToken(String orderToken) {
        Intrinsics.checkNotNullParameter(orderToken, "<set-?>");
        this.orderToken = orderToken;
    }

}
