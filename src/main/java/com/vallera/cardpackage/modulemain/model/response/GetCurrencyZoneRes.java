/*
 * Response holding a list of zone entries, each made of currency, client version, zone id, zone
 * name and partition id strings. Gson fills data and the entry fields straight from the JSON keys,
 * so the setters only run when code builds these objects by hand. getData throws Kotlin's
 * UninitializedPropertyAccessException when the list is missing instead of handing back null.
 */
package com.vallera.cardpackage.modulemain.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * 获取区服列表
 */
public final class GetCurrencyZoneRes extends BaseResponseEntity {
    /**
     * Public as well as reachable through getData, so direct reads skip the Intrinsics.throwUninitializedPropertyAccessException path when it is
     * null.
     */
    @SerializedName("data")
    public ArrayList<CurrencyZoneData> data;

    /**
     * data has no initial value; while it is unset, the field name is passed to Intrinsics.throwUninitializedPropertyAccessException, and null
     * comes back only if that call returns.
     */
    public final ArrayList<CurrencyZoneData> getData() {
        // Reads the field once into a local, so the null test and the return see the same value
        // even if another thread calls setData between them.
        ArrayList<CurrencyZoneData> zoneData = this.data;
        if (zoneData != null) {
            return zoneData;
        }
        Intrinsics.throwUninitializedPropertyAccessException("data");
        return null;
    }

    public final void setData(final ArrayList<CurrencyZoneData> data) {
        // A null list throws here, so once setData succeeds getData returns that list; for
        // example, setData with a two-zone list makes getData return the same two-item list.
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    /**
     * One zone entry whose five strings start empty, so a JSON object without partition_id leaves
     * getPartitionId returning an empty string rather than null.
     */
    public static final class CurrencyZoneData {
        @SerializedName("currency_id")
        private String currencyId = "";
        @SerializedName("client_ver")
        private String clientVer = "";
        @SerializedName("zone_id")
        private String zoneId = "";
        @SerializedName("zone_name")
        private String zoneName = "";
        @SerializedName("partition_id")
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
            // Each setter in this class rejects null through the Kotlin check, so values set in
            // code stay non-null.
            Intrinsics.checkNotNullParameter(clientVer, "<set-?>");
            this.clientVer = clientVer;
        }

        public final void setCurrencyId(final String currencyId) {
            Intrinsics.checkNotNullParameter(currencyId, "<set-?>");
            this.currencyId = currencyId;
        }

        public final void setPartitionId(final String partitionId) {
            Intrinsics.checkNotNullParameter(partitionId, "<set-?>");
            this.partitionId = partitionId;
        }

        public final void setZoneId(final String zoneId) {
            Intrinsics.checkNotNullParameter(zoneId, "<set-?>");
            this.zoneId = zoneId;
        }

        public final void setZoneName(final String zoneName) {
            Intrinsics.checkNotNullParameter(zoneName, "<set-?>");
            this.zoneName = zoneName;
        }
    }
}
