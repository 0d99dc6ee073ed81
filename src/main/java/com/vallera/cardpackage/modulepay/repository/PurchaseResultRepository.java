/*
 * Looks up a purchase order's status and a card's details through the pay API, building each
 * request from plain arguments. Kotlin null checks reject missing inputs before anything is sent.
 */
package com.vallera.cardpackage.modulepay.repository;

import api.PayApi;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulepay.model.request.CardInfoReq;
import com.vallera.cardpackage.modulepay.model.request.GetBuyOrderStatusReq;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseResultRepository extends BaseModel {
    public final void requestQueryBuyOrderStatus(String orderId, NetCallback ctiNetCallback) {
        Intrinsics.checkNotNullParameter(ctiNetCallback, "ctiNetCallback");
        GetBuyOrderStatusReq req = new GetBuyOrderStatusReq();
        // A null orderId throws here. The callback is checked first, so a null callback fails
        // before a null order id does.
        Intrinsics.checkNotNull(orderId);
        req.setOrderId(orderId);
        PayApi.requestBuyOrderStatus(req, ctiNetCallback);
    }

    /**
     * cardId, cardType and the callback are all required, and the two ids are copied as given into
     * public request fields.
     */
    public final void requestGetCardInfo(String cardId, String cardType, NetCallback ctiNetCallback) {
        Intrinsics.checkNotNullParameter(cardId, "cardId");
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        Intrinsics.checkNotNullParameter(ctiNetCallback, "ctiNetCallback");
        CardInfoReq req = new CardInfoReq();
        req.cardId = cardId;
        req.cardType = cardType;
        PayApi.requestCardInfo(req, ctiNetCallback);
    }
}
