package com.vallera.cardpackage.modulemain.model.request;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import m6.m_2;

import r4.c_2;

/**
 * All four fields start as empty strings, so the getters return "" for anything not yet set.
 */
public final class GetRoleInfoReq extends BaseRequestEntity {
    @c_2("offer_id")
    private String offerId = "";
    /**
     * The value set through setOpenId sits under the role_id tag; no field here carries an openid
     * tag.
     */
    @c_2("role_id")
    private String openId = "";
    @c_2("client_ver")
    private String clientVer = "";
    @c_2("zone_id")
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
        m_2.f(clientVer, "<set-?>");
        this.clientVer = clientVer;
    }

    public final void setOfferId(final String offerId) {
        m_2.f(offerId, "<set-?>");
        this.offerId = offerId;
    }

    public final void setOpenId(final String openId) {
        m_2.f(openId, "<set-?>");
        this.openId = openId;
    }

    public final void setZoneId(final String zoneId) {
        m_2.f(zoneId, "<set-?>");
        this.zoneId = zoneId;
    }
}
