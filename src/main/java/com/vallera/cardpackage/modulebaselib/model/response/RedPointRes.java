/*
 * Gson model for a red-point list. Each entry has an id, name, texts, a weight, a type and a
 * client_hide flag. The public static strings hold fixed id and type values; they are not final,
 * so any code can reassign them.
 */
package com.vallera.cardpackage.modulebaselib.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RedPointRes extends BaseResponseEntity {
    public static String ID_SET_PAY_PWD = "set_pay_pwd";
    public static String ID_SET_LOGIN_PWD = "set_login_pwd";

    public static String TYPE_CHARACTER_RED = "character_red";
    public static String TYPE_NUMBER_RED = "number_red";
    public static String TYPE_RED = "red";
    @SerializedName("data")
    public RedPoints data;

    public static class RedPoints {
        @SerializedName("red_points")
        public List<RedPointData> redPoints;
    }

    public static class RedPointData {

        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("describe")
        public String describe;
        @SerializedName("content")
        public String content;
        /**
         * Primitive fields: a missing weight reads as 0, and a missing client_hide reads as false.
         */
        @SerializedName("weight")
        public int weight;
        @SerializedName("type")
        public String type;
        @SerializedName("client_hide")
        public boolean clientHide;
    }

}
