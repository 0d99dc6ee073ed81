/*
 * Request body that asks for the status of a payment identified by a pay token. A static factory
 * sets that token, and toString prints it after the inherited request fields.
 */
package com.vallera.cardpackage.modulepay.model.request;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import com.google.gson.annotations.SerializedName;

/**
 * 订单支付步骤 查询支付状态
 */
public class PaymentQueryReq extends BaseRequestEntity {
    /**
     * The argument goes into pay_token, not into the inherited token field; toString shows the two
     * as separate values, so they must not be confused when filling the request.
     */
    public static PaymentQueryReq getPaymentQueryReq(String token) {
        PaymentQueryReq paymentQueryReq = new PaymentQueryReq();
        paymentQueryReq.pay_token = token;
        return paymentQueryReq;
    }
    @Override
    public String toString() {
        return "PaymentQueryReq{" +
                "appid='" + appid + '\'' +
                ", device_info='" + device_info + '\'' +
                ", version='" + version + '\'' +
                ", language='" + language + '\'' +
                ", endpoint_type='" + endpoint_type + '\'' +
                ", request_id='" + request_id + '\'' +
                ", token='" + token + '\'' +
                ", rc_extra='" + rc_extra + '\'' +
                ", pay_token='" + pay_token + '\'' +
                '}';
    }
    @SerializedName("pay_token")
    public String pay_token;
}
