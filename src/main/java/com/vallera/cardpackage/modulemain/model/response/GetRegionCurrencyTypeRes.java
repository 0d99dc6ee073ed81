package com.vallera.cardpackage.modulemain.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import m6.m_2;

import r4.c_2;

public final class GetRegionCurrencyTypeRes extends BaseResponseEntity {
    @c_2(value = "data")
    public CurrencyTypeData data;

    /**
     * While data is unset, "data" is passed to m_2.t and null is returned only if that call
     * returns.
     */
    final public CurrencyTypeData getData() {
        CurrencyTypeData currencyTypeData = data;
        if (currencyTypeData != null) {
            return currencyTypeData;
        }
        m_2.t("data");
        return null;
    }

    final public void setData(final CurrencyTypeData currencyTypeData) {
        m_2.f(currencyTypeData, "<set-?>");
        data = currencyTypeData;
    }

    public static final class CurrencyTypeData {

        /**
         * Starts as an empty string rather than null.
         */
        @c_2("currency_type")
        private String currencyType = "";

        public final String getCurrencyType() {
            return currencyType;
        }

        public final void setCurrencyType(final String currencyType) {
            m_2.f(currencyType, "<set-?>");
            this.currencyType = currencyType;
        }
    }
}
