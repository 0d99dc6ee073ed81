/*
 * Request body carrying one order id under the order_id key, exposed through a getter and a setter
 * that rejects null.
 */
package com.vallera.cardpackage.modulepay.model.request;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * 订单状态查询请求
 */
public final class GetBuyOrderStatusReq extends BaseRequestEntity {

    /**
     * Starts as an empty string rather than null, and the setter throws on a null argument.
     */
    @SerializedName("order_id")
    private String orderId = "";
    public final String getOrderId() {
        return orderId;
    }
    public final void setOrderId(String info) {
        Intrinsics.checkNotNullParameter(info, "<set-?>");
        orderId = info;
    }

}
