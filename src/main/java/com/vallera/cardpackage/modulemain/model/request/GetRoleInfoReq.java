/*
 * Request body of four strings: offer, role, client version and zone. Each starts empty and each
 * setter rejects null, so all four stay non-null when built in code.
 */
package com.vallera.cardpackage.modulemain.model.request;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class GetRoleInfoReq extends BaseRequestEntity {
    @SerializedName("offer_id")
    private String offerId = "";
    /**
     * The Java property is openId but it is written under the key role_id, so setOpenId is what
     * fills role_id in the request.
     */
    @SerializedName("role_id")
    private String openId = "";
    @SerializedName("client_ver")
    private String clientVer = "";
    @SerializedName("zone_id")
    private String zoneId = "";

    public final String getClientVer() {
        return this.clientVer;
    }

    public final String getOfferId() {
        return this.offerId;
    }

    public final String getOpenId() {
        return this.openId;
    }

    public final String getZoneId() {
        return this.zoneId;
    }

    public final void setClientVer(final String clientVer) {
        Intrinsics.checkNotNullParameter(clientVer, "<set-?>");
        this.clientVer = clientVer;
    }

    public final void setOfferId(final String offerId) {
        Intrinsics.checkNotNullParameter(offerId, "<set-?>");
        this.offerId = offerId;
    }

    /**
     * Sets the value serialized as role_id, and rejects null through the Kotlin parameter check.
     */
    public final void setOpenId(final String openId) {
        Intrinsics.checkNotNullParameter(openId, "<set-?>");
        this.openId = openId;
    }

    public final void setZoneId(final String zoneId) {
        Intrinsics.checkNotNullParameter(zoneId, "<set-?>");
        this.zoneId = zoneId;
    }
}
