/*
 * Request body that names one card by its id and type, sent under the card_id and card_type JSON
 * keys.
 */
package com.vallera.cardpackage.modulepay.model.request;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import com.google.gson.annotations.SerializedName;

public class CardInfoReq extends BaseRequestEntity {
    @SerializedName("card_type")
    public String cardType;
    @SerializedName("card_id")
    public String cardId;
}
