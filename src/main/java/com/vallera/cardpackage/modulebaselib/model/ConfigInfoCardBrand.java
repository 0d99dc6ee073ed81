package com.vallera.cardpackage.modulebaselib.model;

import java.util.List;

import r4.c_2;

public class ConfigInfoCardBrand {
    @c_2("cardBrands")
    public List<ConfigInfoCardBrand.CardBrands> cardBrands;

    @c_2("country")
    public String country;


    /**
     * Not static, so every instance needs an enclosing ConfigInfoCardBrand and keeps a reference
     * to it.
     */
    public class CardBrands {
        @c_2("cardbrand_name")
        public String cardbrandName;

        @c_2("cardbrand_url")
        public String cardbrandUrl;
    }
}
