/*
 * Paging request for merchants. An instance left untouched sends limit 10 and offset_id 0.
 */
package com.vallera.cardpackage.modulebaselib.model.request;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import com.google.gson.annotations.SerializedName;

public class GetMerchantsReq extends BaseRequestEntity {
    @SerializedName("limit")
    public int limit = 10;
    @SerializedName("offset_id")
    public int offset_id = 0;
}
