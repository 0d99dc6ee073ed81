/*
 * Request body that names one red point by id. Its only constructor takes that id, so this class
 * declares no no-argument constructor.
 */
package com.vallera.cardpackage.modulebaselib.model.request;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import com.google.gson.annotations.SerializedName;

public class DeleteRedPointReq extends BaseRequestEntity {
    @SerializedName("red_point_id")
    public String redPointId;

    public DeleteRedPointReq(String redPointId){
        this.redPointId = redPointId;
    }
}
