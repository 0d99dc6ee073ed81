package com.vallera.cardpackage.modulebaselib.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Nested models are Serializable too, so a whole bind reply can be serialized.
 */
public class GetUserIdBindRes  extends BaseResponseEntity implements Serializable {

    @SerializedName("data")
    public DataModel data;
    public static class DataModel implements Serializable{
        @SerializedName("userIdBindInfo")
        public List<UserIdBindInfoModel> userIdBindInfo;

        public static class UserIdBindInfoModel implements Serializable{
            @SerializedName("app_id")
            public String appId;// 应用号
            @SerializedName("user_id")
            public String userId;// 用户号
            @SerializedName("chara_name")
            private String charaName;// 角色名称，URL 编码（UTF-8）
            @SerializedName("verify_type")
            public String verifyType;// 角色验证类型
            @SerializedName("role_id")
            public String roleId;// 游戏角色号
            @SerializedName("zone_id")
            public String zoneId;// 游戏区服号
            @SerializedName("open_id")
            public String openId;
            @SerializedName("mu_id")
            public String muId;

            /**
             * Returns charaName URL-decoded as UTF-8, or the raw value if it is null or decoding
             * fails. A plus sign decodes to a space, so "Hero%20One" and
             * "Hero+One" both give "Hero One".
             */
            public String getCharaName() {
                try {
                    return charaName == null ? null : URLDecoder.decode(charaName,"UTF-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
                return charaName;
            }


        }
    }
}
