/*
 * Response wrapping a single currency_type string inside data. getData throws Kotlin's
 * UninitializedPropertyAccessException when data is missing, while the public field lets callers
 * test it for null first.
 */
package com.vallera.cardpackage.modulemain.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class GetRegionCurrencyTypeRes extends BaseResponseEntity {
    @SerializedName(value = "data")
    public CurrencyTypeData data;

    /**
     * While data is unset, "data" is passed to Intrinsics.throwUninitializedPropertyAccessException and null is returned only if that call
     * returns.
     */
    final public CurrencyTypeData getData() {
        // Copied to a local, so the check and the return use one read of the field.
        CurrencyTypeData currencyTypeData = data;
        if (currencyTypeData != null) {
            return currencyTypeData;
        }
        Intrinsics.throwUninitializedPropertyAccessException("data");
        return null;
    }

    final public void setData(final CurrencyTypeData currencyTypeData) {
        // Null is rejected, so after a successful setData, getData returns that same object.
        Intrinsics.checkNotNullParameter(currencyTypeData, "<set-?>");
        data = currencyTypeData;
    }

    public static final class CurrencyTypeData {

        /**
         * Starts empty, so a data object without currency_type reads as an empty string.
         */
        @SerializedName("currency_type")
        private String currencyType = "";

        public final String getCurrencyType() {
            return currencyType;
        }

        public final void setCurrencyType(final String currencyType) {
            Intrinsics.checkNotNullParameter(currencyType, "<set-?>");
            this.currencyType = currencyType;
        }
    }
}
