/*
 * Request body that wraps the order details under buy_order_info, with accessors that refuse a
 * missing value.
 */
package com.vallera.cardpackage.modulepay.model.request;

import com.vallera.cardpackage.modulebaselib.model.OrderInfoModel;
import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * 创建订单请求
 */
public final class OrderReq extends BaseRequestEntity {

    @SerializedName("buy_order_info")
    public OrderInfoModel buyOrderInfo;

    /**
     * Returns the field when it is set and otherwise throws UninitializedPropertyAccessException
     * naming buyOrderInfo, so the return null line is never reached.
     */
    public final OrderInfoModel getBuyOrderInfo() {
        OrderInfoModel orderInfoModel = this.buyOrderInfo;
        if (orderInfoModel != null) {
            return orderInfoModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("buyOrderInfo");
        return null;
    }

    /**
     * A null argument throws before assignment, so a set value cannot be cleared through this
     * method.
     */
    public final void setBuyOrderInfo(OrderInfoModel info) {
        Intrinsics.checkNotNullParameter(info, "<set-?>");
        buyOrderInfo = info;
    }
}
