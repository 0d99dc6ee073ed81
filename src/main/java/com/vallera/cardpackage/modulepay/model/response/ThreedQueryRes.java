/*
 * A Gson model for a query response whose data holds the payment result, card mask, order and pay
 * times, value, currency, order id and merchant details, with a nested metadata object. The
 * response, DataDTO and MetadataDTO all implement Serializable.
 */
package com.vallera.cardpackage.modulepay.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ThreedQueryRes extends BaseResponseEntity implements Serializable {

    @SerializedName("data")
    public DataDTO data;

    public static class DataDTO implements Serializable{
        @SerializedName("pay_time")
        public String pay_time;
        @SerializedName("card_mask")
        public String card_mask;
        @SerializedName("order_time")
        public String order_time;
        @SerializedName("value")
        public String value;
        @SerializedName("metadata")
        public MetadataDTO metadata;
        /**
         * An int, so a missing result_code reads as 0, the same as an explicit 0. Every other
         * value here, including value, is kept as a string.
         */
        @SerializedName("result_code")
        public int resultCode;
        @SerializedName("merchant_icon")
        public String merchant_icon;
        @SerializedName("merchant_name")
        public String merchant_name;
        @SerializedName("currency")
        public String currency;
        @SerializedName("order_id")
        public String order_id;

        public static class MetadataDTO implements Serializable {
            /**
             * Unlike the snake_case keys above, this key is matched in camel case as storeStr.
             */
            @SerializedName("storeStr")
            public String storeStr;
        }
    }

}
