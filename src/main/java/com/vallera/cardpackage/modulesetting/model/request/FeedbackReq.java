/*
 * Request body for submitting feedback, with every value nested under one feedback_data object
 * that Gson names by the SerializedName keys.
 */
package com.vallera.cardpackage.modulesetting.model.request;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Description : 提交意见反馈
 */

public class FeedbackReq extends BaseRequestEntity {

    @SerializedName("feedback_data")
    public FeedbackData feedbackData;


    /**
     * Fields are public and start null, so the caller sets each one before the request is sent;
     * upload_picture is serialised as a JSON array of strings.
     */
    public static class FeedbackData implements Serializable {
        @SerializedName("merchant_name")
        public String merchant_name;
        @SerializedName("player_id")
        public String player_id;
        @SerializedName("nature_of_request")
        public String nature_of_request;
        @SerializedName("order_id")
        public String order_id;
        @SerializedName("question_details")
        public String question_details;
        @SerializedName("upload_picture")
        public List<String> upload_picture;
        @SerializedName("contact_email")
        public String contact_email;

    }



}
