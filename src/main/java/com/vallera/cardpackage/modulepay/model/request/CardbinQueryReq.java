/*
 * Request body that asks for information on a card BIN. A static factory sets the single cardbin
 * field, and toString prints it together with the inherited request fields.
 */
package com.vallera.cardpackage.modulepay.model.request;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import com.google.gson.annotations.SerializedName;

/**
 * 查询Cardbin信息
 */
public class CardbinQueryReq extends BaseRequestEntity {
    /**
     * Only cardbin is set here; the inherited fields keep whatever values the base class gives
     * them.
     */
    public static CardbinQueryReq getCardbinQueryReq(String cardbin) {
        CardbinQueryReq cardbinQueryReq = new CardbinQueryReq();
        cardbinQueryReq.cardbin = cardbin;
        return cardbinQueryReq;
    }
    @Override
    public String toString() {
        return "CardbinQueryReq{" +
                "appid='" + appid + '\'' +
                ", device_info='" + device_info + '\'' +
                ", version='" + version + '\'' +
                ", language='" + language + '\'' +
                ", endpoint_type='" + endpoint_type + '\'' +
                ", request_id='" + request_id + '\'' +
                ", token='" + token + '\'' +
                ", rc_extra='" + rc_extra + '\'' +
                ", cardbin='" + cardbin + '\'' +
                '}';
    }
    @SerializedName("cardbin")
    public String cardbin;
}
