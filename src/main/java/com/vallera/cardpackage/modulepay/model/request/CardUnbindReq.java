/*
 * Request body for unbinding a card, holding its id and type, both given once through the
 * constructor.
 */
package com.vallera.cardpackage.modulepay.model.request;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import com.google.gson.annotations.SerializedName;

public class CardUnbindReq extends BaseRequestEntity {
    @SerializedName("card_id")
    public String card_id;
    @SerializedName("card_type")
    public String card_type;

    /**
     * The only constructor, so both values are supplied at creation; neither is checked for null.
     */
    public CardUnbindReq(String card_id, String card_type) {
        this.card_id = card_id;
        this.card_type = card_type;
    }

    @Override
    public String toString() {
        return "CardUnbindReq{" +
                "card_id='" + card_id + '\'' +
                ", card_type='" + card_type + '\'' +
                '}';
    }
}
