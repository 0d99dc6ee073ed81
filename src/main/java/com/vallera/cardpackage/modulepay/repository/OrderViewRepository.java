/*
 * Sends order creation and order-token lookups to the pay API and passes the caller's callback
 * along. A null argument is rejected by Kotlin null checks before any request is built.
 */
package com.vallera.cardpackage.modulepay.repository;

import api.PayApi;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulepay.model.request.OrderReq;
import com.vallera.cardpackage.modulepay.model.request.QueryTokenInfoReq;

import kotlin.jvm.internal.Intrinsics;

public final class OrderViewRepository extends BaseModel {
    public final void requestOrder(OrderReq orderReq, NetCallback ctiNetCallback) {
        Intrinsics.checkNotNullParameter(orderReq, "orderReq");
        Intrinsics.checkNotNullParameter(ctiNetCallback, "ctiNetCallback");
        PayApi.requestOrder(orderReq, ctiNetCallback);
    }

    public final void requestQueryTokenInfo(String token, NetCallback ctiNetCallback) {
        Intrinsics.checkNotNullParameter(ctiNetCallback, "ctiNetCallback");
        QueryTokenInfoReq req = new QueryTokenInfoReq();
        // A null token throws here, before the request is sent. The callback is checked first, so
        // a null callback fails before a null token does.
        Intrinsics.checkNotNull(token);
        req.setOrderToken(token);
        PayApi.requestQueryTokenInfo(req, ctiNetCallback);
    }
}
