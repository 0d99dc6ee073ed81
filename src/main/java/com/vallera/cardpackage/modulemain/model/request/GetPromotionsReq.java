/*
 * Request body of three public fields that callers assign directly, since there are no accessors
 * or null checks.
 */
package com.vallera.cardpackage.modulemain.model.request;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetPromotionsReq extends BaseRequestEntity {
    @SerializedName(value = "limit")
    public int limit = 10;
    @SerializedName(value = "offset_id")
    public int offset_id = 0;
    /**
     * Has no initializer, so the list stays null unless a caller assigns one; limit and offset_id
     * start at 10 and 0.
     */
    @SerializedName(value = "merchant_id")
    public List<String> merchant_id;

}
