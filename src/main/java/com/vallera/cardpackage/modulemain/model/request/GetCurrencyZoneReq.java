package com.vallera.cardpackage.modulemain.model.request;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import m6.m_2;

import r4.c_2;

/**
 * 获取区服列表
 */
public final class GetCurrencyZoneReq extends BaseRequestEntity {
    /**
     * Starts as an empty string, so a request never given an offer id holds "" rather than null.
     */
    @c_2("offer_id")
    private String offerId = "";

    public final String getOfferId() {
        return offerId;
    }

    public final void setOfferId(final String offerId) {
        m_2.f(offerId, "<set-?>");
        this.offerId = offerId;
    }
}
