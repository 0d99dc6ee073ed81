/*
 * Holds a card BIN lookup result parsed by Gson: the bin, brand, brand background, frontground and
 * logo strings, level, type, country and a need_address flag.
 */
package com.vallera.cardpackage.modulepay.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import com.google.gson.annotations.SerializedName;

public class CardbinQueryRes extends BaseResponseEntity {

    @SerializedName("data")
    public CardbinQueryResData data;



    /**
     * A non-static inner class, so every instance belongs to an outer CardbinQueryRes, and
     * building one by hand needs that outer instance.
     */
    public class CardbinQueryResData {

        @SerializedName("card_bin")
        public String cardbin;
        @SerializedName("card_brand")
        public String cardBrand;
        @SerializedName("card_brand_background")
        public String cardBrandBackground;
        @SerializedName("card_brand_frontground")
        public String cardBrandFrontground;
        @SerializedName("card_brand_logo")
        public String cardBrandLogo;
        @SerializedName("card_level")
        public String cardLevel;
        @SerializedName("card_type")
        public String cardType;
        @SerializedName("country")
        public String country;
        @SerializedName("need_address")
        public boolean needAddress;

    }
}
