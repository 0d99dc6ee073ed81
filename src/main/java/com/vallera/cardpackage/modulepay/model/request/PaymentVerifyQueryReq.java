/*
 * Payment request that adds a bioidentification_device flag, false unless set, to every PaymentReq
 * field.
 */
package com.vallera.cardpackage.modulepay.model.request;

import com.google.gson.annotations.SerializedName;

public class PaymentVerifyQueryReq extends PaymentReq{
    @SerializedName("bioidentification_device")
    public boolean bioidentification_device;

}
