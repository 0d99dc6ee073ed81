/*
 * Request body for querying a 3-D Secure check. A factory fills in the redirect result and order
 * id, while the threeds result starts empty.
 */
package com.vallera.cardpackage.modulepay.model.request;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import com.google.gson.annotations.SerializedName;

/**
 * 3ds验证查询
 */
public class ThreedQueryReq extends BaseRequestEntity {
    /**
     * The second argument, named number, becomes order_id, and threeds_result keeps its empty
     * default.
     */
    public static ThreedQueryReq getThreedQueryReq(String result, String number) {
        ThreedQueryReq threedQueryReq = new ThreedQueryReq();
        threedQueryReq.redirect_result = result;
        threedQueryReq.order_id = number;
        return threedQueryReq;
    }

    @SerializedName("redirect_result")
    public String redirect_result;
    /**
     * Unlike the other two fields, this one starts as an empty string, so it is never null unless
     * assigned null.
     */
    @SerializedName("threeds_result")
    public String threeds_result = "";
    @SerializedName("order_id")
    public String order_id;
    @Override
    public String toString() {
        return "ThreedQueryReq{" +
                "appid='" + appid + '\'' +
                ", device_info='" + device_info + '\'' +
                ", version='" + version + '\'' +
                ", language='" + language + '\'' +
                ", endpoint_type='" + endpoint_type + '\'' +
                ", request_id='" + request_id + '\'' +
                ", token='" + token + '\'' +
                ", rc_extra='" + rc_extra + '\'' +
                ", redirect_result='" + redirect_result + '\'' +
                ", threeds_result='" + threeds_result + '\'' +
                ", order_id='" + order_id + '\'' +
                '}';
    }
}
