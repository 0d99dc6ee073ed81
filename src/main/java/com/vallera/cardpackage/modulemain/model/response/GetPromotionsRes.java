/*
 * Response whose data holds a next offset and a list of promotion entries. Each entry has start
 * and end times, two url strings, a merchant id and a message, all as public fields that Gson
 * fills directly.
 */
package com.vallera.cardpackage.modulemain.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetPromotionsRes extends BaseResponseEntity {

    @SerializedName(value = "data")
    public DataDTO data;


    @Override
    public String toString() {
        return "GetPromotionsRes{" +
                "ret=" + ret +
                ", err_info='" + err_info + '\'' +
                ", err_code='" + err_code + '\'' +
                ", msg='" + msg + '\'' +
                ", request_id='" + request_id + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataDTO implements Serializable {
        @SerializedName(value = "offset_id")
        public Integer offsetId;
        @SerializedName(value = "promotion_list")
        public List<PromotionListDTO> promotionList;

        public static class PromotionListDTO implements Serializable {
            @SerializedName(value = "start_time")
            public int startTime;
            @SerializedName(value = "end_time")
            public int endTime;
            @SerializedName(value = "promotion_cover_url")
            public String promotionCoverUrl;
            @SerializedName(value = "merchant_id")
            public String merchantId;
            @SerializedName(value = "promotion_url")
            public String promotionUrl;
            @SerializedName(value = "promotion_msg")
            public String promotionMsg;
        }
    }
}
