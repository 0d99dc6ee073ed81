/*
 * Gson model for a response whose data holds one client_id string; data or client_id is null when
 * its key is absent.
 */
package com.vallera.cardpackage.modulebaselib.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import com.google.gson.annotations.SerializedName;

public class GoogleConfigRes extends BaseResponseEntity {
    @SerializedName("data")
    public GoogleConfig data;

    public static class GoogleConfig{

        @SerializedName("client_id")
        public String client_id;
    }
}
