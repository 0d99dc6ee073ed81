/*
 * Sends a prepared order request to PayApi.requestOrder, the same call OrderViewRepository makes.
 * Both the request and the callback must be non-null, or a check throws first.
 */
package com.vallera.cardpackage.modulepay.repository;

import api.PayApi;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulepay.model.request.OrderReq;

import kotlin.jvm.internal.Intrinsics;

public final class RedeemConfirmRepository extends BaseModel {
    public final void requestOrder(OrderReq orderReq, NetCallback ctiNetCallback) {
        Intrinsics.checkNotNullParameter(orderReq, "orderReq");
        Intrinsics.checkNotNullParameter(ctiNetCallback, "ctiNetCallback");
        PayApi.requestOrder(orderReq, ctiNetCallback);
    }
}
