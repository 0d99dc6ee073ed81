/*
 * Models a Gson-parsed response whose data block carries a boolean biology flag and a
 * biology_token string, on top of whatever BaseResponseEntity holds.
 */
package com.vallera.cardpackage.modulepay.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import com.google.gson.annotations.SerializedName;

public class BioidentificationRes extends BaseResponseEntity {

    /**
     * data : {"biology":false,"biology_token":""}
     */

    @SerializedName("data")
    public BioData data;


    /**
     * Nested payload. A missing biology key leaves the flag false, and a missing token leaves it
     * null.
     */
    public static class BioData {
        /**
         * biology : false
         * biology_token :
         */

        @SerializedName("biology")
        public boolean biology;
        @SerializedName("biology_token")
        public String biologyToken;

    }
}
