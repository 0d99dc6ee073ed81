/*
 * Describes a card-binding response that Gson parses into three nested levels. CardBindData holds
 * the order id, an int result code and an action. CardBindAction holds the method, type, payment
 * method type and url strings, plus its own data. CardBindActionData holds md, pa_req and
 * term_url. Each nested class implements Serializable, so a parsed result can pass through Java
 * serialization as one object graph.
 */
package com.vallera.cardpackage.modulepay.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CardBindRes extends BaseResponseEntity {

    /**
     * data : {"action":{"data":{"md":"","pa_req":"","term_url":""},"method":"","payment_method_type":"","type":"","url":""},"order_id":"","result_code":0}
     */

    @SerializedName("data")
    public CardBindData data;

    /**
     * resultCode is a primitive int, so a response without result_code yields 0 rather than null.
     */
    public static class CardBindData implements Serializable {
        /**
         * action : {"data":{"md":"","pa_req":"","term_url":""},"method":"","payment_method_type":"","type":"","url":""}
         * order_id :
         * result_code : 0
         */

        @SerializedName("action")
        public CardBindAction action;
        @SerializedName("order_id")
        public String orderId;
        @SerializedName("result_code")
        public int resultCode;

    }

    public static class CardBindAction implements Serializable {
        /**
         * data : {"md":"","pa_req":"","term_url":""}
         * method :
         * payment_method_type :
         * type :
         * url :
         */

        @SerializedName("data")
        public CardBindActionData data;
        @SerializedName("method")
        public String method;
        @SerializedName("payment_method_type")
        public String paymentMethodType;
        @SerializedName("type")
        public String type;
        @SerializedName("url")
        public String url;

    }

    /**
     * Leaf of the action tree. Its three strings stay null when the server omits them.
     */
    public static class CardBindActionData implements Serializable {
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
