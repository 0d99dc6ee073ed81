/*
 * Request body that adds one country string, sent under the JSON key country, to
 * BaseRequestEntity.
 */
package com.vallera.cardpackage.modulemain.model.request;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class GetRegionCurrencyTypeReq extends BaseRequestEntity {
    /**
     * Starts as an empty string, so a request that never calls setCountry still carries a non-null
     * country.
     */
    @SerializedName("country")
    private String country = "";

    public final String getCountry() {
        return country;
    }

    public final void setCountry(final String country) {
        // Throws on null before the assignment, which keeps country non-null.
        Intrinsics.checkNotNullParameter(country, "<set-?>");
        this.country = country;
    }
}
