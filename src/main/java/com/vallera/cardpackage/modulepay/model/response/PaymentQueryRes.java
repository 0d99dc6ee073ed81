/*
 * Models a payment query response as a tree. PaymentQueryData holds the merchant, amount,
 * currency, reference id, cancel and return urls, and a list of PurchaseUnitsDTO. Each unit holds
 * an AmountDTO, an optional PaidAmountDTO, a PayeeDTO, a capture delay and a description. Every
 * money value stays a String, so the sample's "30" and "30.00" are kept exactly as sent, with no
 * rounding. Each nested class has a static objectFromData that builds a fresh Gson and parses a
 * JSON string. Getters and setters only read and write the public fields.
 */
package com.vallera.cardpackage.modulepay.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;
import com.google.gson.Gson;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PaymentQueryRes extends BaseResponseEntity {
    /**
     * data : {"amount":"30","currency":"SGD","merchant_icon":"~","merchant_id":"string","merchant_name":"string","purchase_units":[{"amount":{"currency_code":"SGD","value":"30.00"},"capture_delay_hours":"0","description":"apple head","payee":{"email_address":"","merchant_id":"string"},"reference_id":"EAA000645916"}],"reference_id":"EAA000645916","cancel_url":"","return_url":"https://sandbox.paypal.com/checkoutnow?token=EAA000645916"}
     */

    @SerializedName("data")
    public PaymentQueryData data;


    /**
     * Data block. All its fields are public and also exposed through accessors, with no defaults,
     * so any missing key leaves null.
     */
    public static class PaymentQueryData {
        /**
         * amount : 30
         * currency : SGD
         * merchant_icon : ~
         * merchant_id : string
         * merchant_name : string
         * purchase_units : [{"amount":{"currency_code":"SGD","value":"30.00"},"capture_delay_hours":"0","description":"apple head","payee":{"email_address":"","merchant_id":"string"},"reference_id":"EAA000645916"}]
         * reference_id : EAA000645916
         * cancel_url :
         * return_url : https://sandbox.paypal.com/checkoutnow?token=EAA000645916
         */

        @SerializedName("amount")
        public String amount;
        /**
         * The top-level currency code is kept separately from the currency_code inside each unit's
         * amount.
         */
        @SerializedName("currency")
        public String currency;
        @SerializedName("merchant_icon")
        public String merchantIcon;
        @SerializedName("merchant_id")
        public String merchantId;
        @SerializedName("merchant_name")
        public String merchantName;
        @SerializedName("reference_id")
        public String referenceId;
        @SerializedName("cancel_url")
        public String cancelUrl;
        @SerializedName("return_url")
        public String returnUrl;
        /**
         * List order follows the JSON array. The field is null when purchase_units is missing and
         * an empty list when it is [].
         */
        @SerializedName("purchase_units")
        public List<PurchaseUnitsDTO> purchaseUnits;

        /**
         * Parses a full response body, not just the data block, and returns a PaymentQueryRes.
         * Passing only the inner data object would leave the result's data field null. A new Gson
         * is built on each call; null or empty input gives null, and malformed JSON throws
         * JsonSyntaxException.
         */
        public static PaymentQueryRes objectFromData(String str) {

            return new Gson().fromJson(str, PaymentQueryRes.class);
        }

        /**
         * Returns the amount exactly as sent, for example "30", so callers must parse it before
         * doing any arithmetic.
         */
        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getMerchantIcon() {
            return merchantIcon;
        }

        public void setMerchantIcon(String merchantIcon) {
            this.merchantIcon = merchantIcon;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public void setReferenceId(String referenceId) {
            this.referenceId = referenceId;
        }

        public String getCancelUrl() {
            return cancelUrl;
        }

        public void setCancelUrl(String cancelUrl) {
            this.cancelUrl = cancelUrl;
        }

        public String getReturnUrl() {
            return returnUrl;
        }

        public void setReturnUrl(String returnUrl) {
            this.returnUrl = returnUrl;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this object.
         */
        public List<PurchaseUnitsDTO> getPurchaseUnits() {
            return purchaseUnits;
        }

        /**
         * Keeps the caller's list reference, so later edits to that list show up here.
         */
        public void setPurchaseUnits(List<PurchaseUnitsDTO> purchaseUnits) {
            this.purchaseUnits = purchaseUnits;
        }

        /**
         * One purchase unit: the requested amount, an optional paid_amount (absent from the
         * sample, so null there), the payee, a capture delay, a description and its own reference
         * id.
         */
        public static class PurchaseUnitsDTO {
            /**
             * amount : {"currency_code":"SGD","value":"30.00"}
             * capture_delay_hours : 0
             * description : apple head
             * payee : {"email_address":"","merchant_id":"string"}
             * reference_id : EAA000645916
             */

            @SerializedName("amount")
            public AmountDTO amount;
            /**
             * The capture delay arrives as a String such as "0" and must be converted before any
             * numeric use.
             */
            @SerializedName("capture_delay_hours")
            public String captureDelayHours;
            @SerializedName("description")
            public String description;
            @SerializedName("payee")
            public PayeeDTO payee;
            /**
             * Present only in some responses and null when the key is missing, so check it before
             * reading currency or value.
             */
            @SerializedName("paid_amount")
            public PaidAmountDTO paidAmount;
            @SerializedName("reference_id")
            public String referenceId;

            /**
             * Parses a single unit object with a new Gson each call. Null or empty input returns
             * null.
             */
            public static PurchaseUnitsDTO objectFromData(String str) {

                return new Gson().fromJson(str, PurchaseUnitsDTO.class);
            }

            public PaidAmountDTO getPaidAmount() {
                return paidAmount;
            }

            public void setPaidAmount(PaidAmountDTO paidAmount) {
                this.paidAmount = paidAmount;
            }

            public AmountDTO getAmount() {
                return amount;
            }

            public void setAmount(AmountDTO amount) {
                this.amount = amount;
            }

            public String getCaptureDelayHours() {
                return captureDelayHours;
            }

            public void setCaptureDelayHours(String captureDelayHours) {
                this.captureDelayHours = captureDelayHours;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public PayeeDTO getPayee() {
                return payee;
            }

            public void setPayee(PayeeDTO payee) {
                this.payee = payee;
            }

            public String getReferenceId() {
                return referenceId;
            }

            public void setReferenceId(String referenceId) {
                this.referenceId = referenceId;
            }

            /**
             * Requested amount as currency_code and value strings, for example SGD and "30.00" in
             * the sample. The two decimals survive because no number parsing happens.
             */
            public static class AmountDTO {
                /**
                 * currency_code : SGD
                 * value : 30.00
                 */

                @SerializedName("currency_code")
                public String currencyCode;
                @SerializedName("value")
                public String value;

                /**
                 * Stand-alone parser for one amount object, built the same way as the other
                 * objectFromData methods.
                 */
                public static AmountDTO objectFromData(String str) {

                    return new Gson().fromJson(str, AmountDTO.class);
                }

                public String getCurrencyCode() {
                    return currencyCode;
                }

                public void setCurrencyCode(String currencyCode) {
                    this.currencyCode = currencyCode;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }

            /**
             * Same shape as AmountDTO but a distinct type, filled from paid_amount, so instances
             * of the two cannot be assigned to each other.
             */
            public static class PaidAmountDTO {
                /**
                 * currency_code : SGD
                 * value : 30.00
                 */

                @SerializedName("currency_code")
                public String currencyCode;
                @SerializedName("value")
                public String value;

                /**
                 * Parses one paid-amount object. A malformed string makes Gson throw
                 * JsonSyntaxException.
                 */
                public static PaidAmountDTO objectFromData(String str) {

                    return new Gson().fromJson(str, PaidAmountDTO.class);
                }

                public String getCurrencyCode() {
                    return currencyCode;
                }

                public void setCurrencyCode(String currencyCode) {
                    this.currencyCode = currencyCode;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }

            /**
             * Payee with an email address and a merchant id. Either field is null when its key is
             * missing.
             */
            public static class PayeeDTO {
                /**
                 * email_address :
                 * merchant_id : string
                 */

                @SerializedName("email_address")
                public String emailAddress;
                @SerializedName("merchant_id")
                public String merchantId;

                /**
                 * Parses one payee object. Like the others, it creates its own Gson, so it needs
                 * no shared instance.
                 */
                public static PayeeDTO objectFromData(String str) {

                    return new Gson().fromJson(str, PayeeDTO.class);
                }

                public String getEmailAddress() {
                    return emailAddress;
                }

                public void setEmailAddress(String emailAddress) {
                    this.emailAddress = emailAddress;
                }

                public String getMerchantId() {
                    return merchantId;
                }

                public void setMerchantId(String merchantId) {
                    this.merchantId = merchantId;
                }
            }
        }

    }
}
