/*
 * Holds a billing address as six string fields that Gson maps to and from the snake_case JSON keys
 * named in SerializedName. toString renders all six fields.
 */
package com.vallera.cardpackage.modulebaselib.model;

import com.google.gson.annotations.SerializedName;

public class BillingAddressModel {
    @SerializedName("city")
    public String city;
    @SerializedName("country")
    public String country;
    @SerializedName("house_number_or_name")
    public String house_number_or_name;
    @SerializedName("postal_code")
    public String postal_code;
    @SerializedName("state_or_province")
    public String state_or_province;
    @SerializedName("street")
    public String street;

    @Override
    public String toString() {
        // A null field prints as the word null inside the quotes, e.g. city='null', because string
        // concatenation turns null into that text.
        return "BillingAddressModel{" +
                "city='" + city + '\'' +
                ", country='" + country + '\'' +
                ", house_number_or_name='" + house_number_or_name + '\'' +
                ", postal_code='" + postal_code + '\'' +
                ", state_or_province='" + state_or_province + '\'' +
                ", street='" + street + '\'' +
                '}';
    }
}
