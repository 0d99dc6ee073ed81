/*
 * Request body for binding a card, made of a nested card-details object and a billing address,
 * each written under its own JSON key. The nested class holds every card attribute as a string,
 * and both classes build readable strings of all their values for logging or inspection.
 */
package com.vallera.cardpackage.modulepay.model.request;

import com.vallera.cardpackage.modulebaselib.model.BillingAddressModel;
import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import com.google.gson.annotations.SerializedName;

public class CardBindReq extends BaseRequestEntity {
    @SerializedName("card_info")
    public CardInfoDTO cardInfo;
    @SerializedName("billing_address")
    public BillingAddressModel billingAddress;

    /**
     * Card details nested under card_info. Every field is a string, so expiry month and year keep
     * exactly the text the caller supplies.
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
    @Override
    public String toString() {
        return "CardBindReq{" +
                "cardInfo=" + cardInfo.toString() +
                ", billingAddress=" + billingAddress +
                '}';
    }
}
