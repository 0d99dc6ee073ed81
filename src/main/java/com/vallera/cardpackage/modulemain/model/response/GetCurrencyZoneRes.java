package com.vallera.cardpackage.modulemain.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import java.util.ArrayList;

import m6.m_2;

import r4.c_2;

/**
 * 获取区服列表
 */
public final class GetCurrencyZoneRes extends BaseResponseEntity {
    /**
     * Public as well as reachable through getData, so direct reads skip the m_2.t path when it is
     * null.
     */
    @c_2("data")
    public ArrayList<CurrencyZoneData> data;

    /**
     * data has no initial value; while it is unset, the field name is passed to m_2.t, and null
     * comes back only if that call returns.
     */
    public final ArrayList<CurrencyZoneData> getData() {
        ArrayList<CurrencyZoneData> zoneData = this.data;
        if (zoneData != null) {
            return zoneData;
        }
        m_2.t("data");
        return null;
    }

    public final void setData(final ArrayList<CurrencyZoneData> data) {
        m_2.f(data, "<set-?>");
        this.data = data;
    }

    /**
     * Every field starts as an empty string, so the getters return "" for any field never set.
     */
    public static final class CurrencyZoneData {
        @c_2("currency_id")
        private String currencyId = "";
        @c_2("client_ver")
        private String clientVer = "";
        @c_2("zone_id")
        private String zoneId = "";
        @c_2("zone_name")
        private String zoneName = "";
        @c_2("partition_id")
        private String partitionId = "";

        public final String getClientVer() {
            return clientVer;
        }

        public final String getCurrencyId() {
            return currencyId;
        }

        public final String getPartitionId() {
            return partitionId;
        }

        public final String getZoneId() {
            return zoneId;
        }

        public final String getZoneName() {
            return zoneName;
        }

        public final void setClientVer(final String clientVer) {
            m_2.f(clientVer, "<set-?>");
            this.clientVer = clientVer;
        }

        public final void setCurrencyId(final String currencyId) {
            m_2.f(currencyId, "<set-?>");
            this.currencyId = currencyId;
        }

        public final void setPartitionId(final String partitionId) {
            m_2.f(partitionId, "<set-?>");
            this.partitionId = partitionId;
        }

        public final void setZoneId(final String zoneId) {
            m_2.f(zoneId, "<set-?>");
            this.zoneId = zoneId;
        }

        public final void setZoneName(final String zoneName) {
            m_2.f(zoneName, "<set-?>");
            this.zoneName = zoneName;
        }
    }
}
