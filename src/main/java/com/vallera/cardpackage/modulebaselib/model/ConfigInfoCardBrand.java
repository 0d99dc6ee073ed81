/*
 * Maps one country and its list of card brands from JSON through Gson; each brand has a name and a
 * URL.
 */
package com.vallera.cardpackage.modulebaselib.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ConfigInfoCardBrand {
    @SerializedName("cardBrands")
    public List<ConfigInfoCardBrand.CardBrands> cardBrands;

    @SerializedName("country")
    public String country;


    /**
     * A non-static inner class, so creating one with new needs an enclosing ConfigInfoCardBrand
     * instance.
     */
    public class CardBrands {
        @SerializedName("cardbrand_name")
        public String cardbrandName;

        @SerializedName("cardbrand_url")
        public String cardbrandUrl;
    }
}
