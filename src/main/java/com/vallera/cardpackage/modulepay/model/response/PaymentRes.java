/*
 * Payment result parsed by Gson. DataDTOX holds the order id, an int result code, amount,
 * currency, merchant name, pay time, masked card and an ActionDTO. ActionDTO holds the method,
 * type, payment method type and url, plus a DataDTO with md, pa_req and term_url. The action tree
 * has the same shape as the one in CardBindRes but uses its own nested types, and all three levels
 * implement Serializable.
 */
package com.vallera.cardpackage.modulepay.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PaymentRes extends BaseResponseEntity {

    /**
     * data : {"action":{"data":{"md":"","pa_req":"","term_url":""},"method":"","payment_method_type":"","type":"","url":""},"order_id":"","result_code":0}
     */

    @SerializedName("data")
    public DataDTOX data;

    public static class DataDTOX implements Serializable {
        /**
         * action : {"data":{"md":"","pa_req":"","term_url":""},"method":"","payment_method_type":"","type":"","url":""}
         * order_id :
         * result_code : 0
         */

        @SerializedName("action")
        public ActionDTO action;
        @SerializedName("order_id")
        public String orderId;
        /**
         * Primitive int, so a missing result_code reads as 0.
         */
        @SerializedName("result_code")
        public int resultCode;
        /**
         * Amount and currency are taken verbatim from the response as strings, with no numeric
         * parsing.
         */
        @SerializedName("amount")
        public String amount;
        @SerializedName("currency")
        public String currency;
        /**
         * These field names keep snake_case, unlike the camelCase fields above. Gson matches on
         * the annotation either way.
         */
        @SerializedName("merchant_name")
        public String merchant_name;
        @SerializedName("pay_time")
        public String pay_time;
        @SerializedName("card_mask")
        public String card_mask;
        public static class ActionDTO implements Serializable {
            /**
             * data : {"md":"","pa_req":"","term_url":""}
             * method :
             * payment_method_type :
             * type :
             * url :
             */

            @SerializedName("data")
            public DataDTO data;
            @SerializedName("method")
            public String method;
            @SerializedName("payment_method_type")
            public String paymentMethodType;
            @SerializedName("type")
            public String type;
            @SerializedName("url")
            public String url;

            /**
             * Innermost level. All three strings are null if the server omits them.
             */
            public static class DataDTO implements Serializable {
                /**
                 * md :
                 * pa_req :
                 * term_url :
                 */

                @SerializedName("md")
                public String md;
                @SerializedName("pa_req")
                public String paReq;
                @SerializedName("term_url")
                public String termUrl;
            }
        }
    }
}
