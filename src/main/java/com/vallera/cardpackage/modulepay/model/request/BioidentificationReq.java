/*
 * Request body that carries an action string and a biology token under their JSON keys, with a
 * factory that fills in only the action.
 */
package com.vallera.cardpackage.modulepay.model.request;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import com.google.gson.annotations.SerializedName;

public class BioidentificationReq extends BaseRequestEntity {
    @SerializedName("biology_token")
    public String biologyToken;
    @SerializedName("action")
    public String action;
    /**
     * Leaves biologyToken null; callers assign it on the returned object when it is needed.
     */
    public static BioidentificationReq getBioidentificationReq(String action) {
        BioidentificationReq bioidentificationReq = new BioidentificationReq();
        bioidentificationReq.action = action;
        return bioidentificationReq;
    }
}
