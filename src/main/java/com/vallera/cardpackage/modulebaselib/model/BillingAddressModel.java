package com.vallera.cardpackage.modulebaselib.model;

import r4.c_2;

/**
 * Plain holder of address strings, each null until set.
 */
public class BillingAddressModel {
    @c_2("city")
    public String city;
    @c_2("country")
    public String country;
    @c_2("house_number_or_name")
    public String house_number_or_name;
    @c_2("postal_code")
    public String postal_code;
    @c_2("state_or_province")
    public String state_or_province;
    @c_2("street")
    public String street;

    /**
     * Prints every field, and null fields appear as the text null.
     */
    @Override
    public String toString() {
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
