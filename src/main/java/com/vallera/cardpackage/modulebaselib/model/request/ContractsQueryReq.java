/*
 * Request body that adds a card type, under the JSON key card_type, to the common fields inherited
 * from BaseRequestEntity.
 */
package com.vallera.cardpackage.modulebaselib.model.request;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import com.google.gson.annotations.SerializedName;

public class ContractsQueryReq extends BaseRequestEntity {
    @SerializedName("card_type")
    public String card_type;

    /**
     * Prints the inherited common fields and then card_type. A null field prints as the text null
     * instead of throwing, because string concatenation converts it.
     */
    @Override
    public String toString() {
        return "ContractsQueryReq{" +
                "appid='" + appid + '\'' +
                ", device_info='" + device_info + '\'' +
                ", version='" + version + '\'' +
                ", language='" + language + '\'' +
                ", endpoint_type='" + endpoint_type + '\'' +
                ", request_id='" + request_id + '\'' +
                ", token='" + token + '\'' +
                ", rc_extra='" + rc_extra + '\'' +
                ", card_type='" + card_type + '\'' +
                '}';
    }

}
