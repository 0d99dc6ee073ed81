/*
 * Builds role-info and user-ID-bind requests from caller strings and passes them, with the
 * caller's callback, to MainApiClient, which reports results through that callback.
 */
package com.vallera.cardpackage.modulemain.repository;

import mainapi.MainApiClient;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;
import com.vallera.cardpackage.modulebaselib.model.request.GetUserIdBindReq;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulemain.model.request.GetRoleInfoReq;

import kotlin.jvm.internal.Intrinsics;

public final class ChoosePlayerIdRepository extends BaseModel {

    public final void requestGetRoleInfo(String offerId, String openId, String zoneId, NetCallback ctiNetCallback) {
        GetRoleInfoReq getRoleInfoReq = new GetRoleInfoReq();
        getRoleInfoReq.setClientVer("android");
        // Each ID is checked right before it is set, so a null ID throws before the request is
        // sent; the callback itself is not checked in this method.
        Intrinsics.checkNotNull(offerId);
        getRoleInfoReq.setOfferId(offerId);
        Intrinsics.checkNotNull(openId);
        getRoleInfoReq.setOpenId(openId);
        Intrinsics.checkNotNull(zoneId);
        getRoleInfoReq.setZoneId(zoneId);
        MainApiClient.getRoleInfo(getRoleInfoReq, ctiNetCallback);
    }

    public final void requestGetUserIdBind(String offerId, String userId, NetCallback ctiNetCallback) {
        // Unlike requestGetRoleInfo, this method rejects a null callback up front, before the user
        // and offer IDs are checked.
        Intrinsics.checkNotNullParameter(ctiNetCallback, "ctiNetCallback");
        GetUserIdBindReq getUserIdBindReq = new GetUserIdBindReq();
        Intrinsics.checkNotNull(userId);
        getUserIdBindReq.setUserId(userId);
        Intrinsics.checkNotNull(offerId);
        getUserIdBindReq.setOfferId(offerId);
        MainApiClient.getUserIdBind(getUserIdBindReq, ctiNetCallback);
    }
}
