package com.vallera.cardpackage.modulemain.model.request;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import m6.m_2;

import r4.c_2;

public final class GetRegionCurrencyTypeReq extends BaseRequestEntity {
    /**
     * Starts as an empty string, so getCountry returns "" until setCountry is called.
     */
    @c_2("country")
    private String country = "";

    public final String getCountry() {
        return country;
    }

    public final void setCountry(final String country) {
        m_2.f(country, "<set-?>");
        this.country = country;
    }
}
