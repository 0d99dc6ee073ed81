/*
 * Queries a user-id binding for an offer and fetches redeem-code details, both through the pay API
 * with the caller's callback. Null arguments are rejected by Kotlin null checks before a request
 * is sent.
 */
package com.vallera.cardpackage.modulepay.repository;

import api.PayApi;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;
import com.vallera.cardpackage.modulebaselib.model.request.GetUserIdBindReq;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulepay.model.request.QueryRedeemCodeInfoReq;

import kotlin.jvm.internal.Intrinsics;

public final class RedeemCodeRepository extends BaseModel {
    public final void requestGetUserIdBind(String offerId, String userId, NetCallback ctiNetCallback) {
        Intrinsics.checkNotNullParameter(ctiNetCallback, "ctiNetCallback");
        GetUserIdBindReq getUserIdBindReq = new GetUserIdBindReq();
        // The checks run in the order callback, userId, offerId, and each one throws on null, so a
        // request with a null field is never sent.
        Intrinsics.checkNotNull(userId);
        getUserIdBindReq.setUserId(userId);
        Intrinsics.checkNotNull(offerId);
        getUserIdBindReq.setOfferId(offerId);
        PayApi.requestGetUserIdBind(getUserIdBindReq, ctiNetCallback);
    }

    public final void requestRedeemCodeInfo(QueryRedeemCodeInfoReq queryRedeemCodeInfoReq, NetCallback ctiNetCallback) {
        Intrinsics.checkNotNullParameter(queryRedeemCodeInfoReq, "queryRedeemCodeInfoReq");
        Intrinsics.checkNotNullParameter(ctiNetCallback, "ctiNetCallback");
        PayApi.requestRedeemCodeInfo(queryRedeemCodeInfoReq, ctiNetCallback);
    }
}
