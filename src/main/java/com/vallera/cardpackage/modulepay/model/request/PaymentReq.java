/*
 * Request body for submitting a payment. It carries the payment's identifiers and action together
 * with optional verification data, such as a CVC, payment password, risk type or biometric sign,
 * plus a billing address and nested card details. Each field maps to its own JSON key, and
 * toString lists the inherited request fields before these. PaymentVerifyQueryReq reuses all of
 * this through inheritance.
 */
package com.vallera.cardpackage.modulepay.model.request;

import com.vallera.cardpackage.modulebaselib.model.BillingAddressModel;
import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import com.google.gson.annotations.SerializedName;

/**
 * 订单支付步骤 提交支付
 */
public class PaymentReq extends BaseRequestEntity {
    @Override
    public String toString() {
        return "PaymentReq{" +
                "appid='" + appid + '\'' +
                ", device_info='" + device_info + '\'' +
                ", version='" + version + '\'' +
                ", language='" + language + '\'' +
                ", endpoint_type='" + endpoint_type + '\'' +
                ", request_id='" + request_id + '\'' +
                ", token='" + token + '\'' +
                ", rc_extra='" + rc_extra + '\'' +
                ", action='" + action + '\'' +
                ", pay_token='" + pay_token + '\'' +
                ", contract_id='" + contract_id + '\'' +
                ", billing_address=" + billing_address +
                ", cvc='" + cvc + '\'' +
                ", payPwd='" + payPwd + '\'' +
                ", risk_type='" + risk_type + '\'' +
                ", biologySign='" + biologySign + '\'' +
                ", card_info=" + card_info +
                '}';
    }
    @SerializedName("action")
    public String action;
    @SerializedName("pay_token")
    public String pay_token;

    @SerializedName("contract_id")
    public String contract_id;
    @SerializedName("billing_address")
    public BillingAddressModel billing_address;
    /**
     * This top-level cvc is separate from the cvc inside card_info, and each is sent under its own
     * path when set.
     */
    @SerializedName("cvc")
    public String cvc;
    /**
     * The Java name payPwd maps to the pay_pwd key, and biologySign below maps to biology_sign,
     * unlike the snake_case Java names of the other fields.
     */
    @SerializedName("pay_pwd")
    public String payPwd;
    @SerializedName("risk_type")
    public String risk_type;
    @SerializedName("biology_sign")
    public String biologySign;

    @SerializedName("card_info")
    public CardInfoDTO card_info;
    /**
     * Card details nested under card_info. They use the same keys as the nested class in the
     * card-binding request but are declared separately, so a change to one does not reach the
     * other.
     */
    public static class CardInfoDTO {
        @SerializedName("card_bin")
        public String cardBin;
        @SerializedName("card_hash")
        public String cardHash;
        @SerializedName("expiry_month")
        public String expiryMonth;
        @SerializedName("expiry_year")
        public String expiryYear;
        @SerializedName("cvc")
        public String cvc;
        @SerializedName("card_number")
        public String cardNumber;
        @SerializedName("funding_source")
        public String fundingSource;
        @SerializedName("holder_name")
        public String holderName;
        @SerializedName("card_issuing_country")
        public String cardIssuingCountry;
        @SerializedName("card_brand")
        public String cardBrand;
        @SerializedName("card_cooperation_brand")
        public String cardCooperationBrand;

        @Override
        public String toString() {
            return "CardInfoDTO{" +
                    "cardBin='" + cardBin + '\'' +
                    ", cardHash='" + cardHash + '\'' +
                    ", expiryMonth='" + expiryMonth + '\'' +
                    ", expiryYear='" + expiryYear + '\'' +
                    ", cvc='" + cvc + '\'' +
                    ", cardNumber='" + cardNumber + '\'' +
                    ", fundingSource='" + fundingSource + '\'' +
                    ", holderName='" + holderName + '\'' +
                    ", cardIssuingCountry='" + cardIssuingCountry + '\'' +
                    ", cardBrand='" + cardBrand + '\'' +
                    ", cardCooperationBrand='" + cardCooperationBrand + '\'' +
                    '}';
        }
    }

}
