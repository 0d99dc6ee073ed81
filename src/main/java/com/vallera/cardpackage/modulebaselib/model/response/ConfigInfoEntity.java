/*
 * Gson model for a configuration response: the base response fields plus a data object whose
 * sections each map one JSON key to a nested type. The sections are side-menu links, a region
 * list, two app-version update configs, and a mini-game share link, mini-game categories and
 * mini-game keys. Every field is public and filled by Gson, so an absent key leaves its object or
 * list null.
 */
package com.vallera.cardpackage.modulebaselib.model.response;

import com.vallera.cardpackage.modulebaselib.model.ConfigAppVersionTinkerUpdate;
import com.vallera.cardpackage.modulebaselib.model.ConfigAppVersionUpdate;
import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ConfigInfoEntity extends BaseResponseEntity {
    @SerializedName("data")
    public ConfigInfo data;

    /**
     * Each section can be null on its own when the server leaves out its key, so callers need to
     * check each section before using it.
     */
    public static class ConfigInfo {
        @SerializedName("config_id_common_sider_menu_link")
        public CommonSiderMenuLink commonSiderMenuLink;

        @SerializedName("config_regions")
        public List<ConfigRegion> configRegions;

        @SerializedName("app_version_update")
        public ConfigAppVersionUpdate appVersionUpdate;

        @SerializedName("app_version_tinker_update")
        public ConfigAppVersionTinkerUpdate appVersionTinkerUpdate;

        @SerializedName("mini_game_share_link")
        public MiniGameShareLink miniGameShares;

        @SerializedName("mini_game_classify")
        public List<MiniGameClassify> miniGameClassifies;

        @SerializedName("mini_game_key")
        public MiniGameKey miniGameKey;

    }





    public static class CommonSiderMenuLink {

        @SerializedName("order_record")
        public String orderRecord;

        @SerializedName("coupon")
        public String coupon;

        @SerializedName("help_center")
        public String helpCenter;

    }


    public static class ConfigRegion {

        @SerializedName("region")
        public String region;

        @SerializedName("region_cn_name")
        public String regionCnName;

        /**
         * Primitive boolean, so a region without the current key reads as false rather than null.
         */
        @SerializedName("current")
        public boolean current;
        @SerializedName("currency_type")
        public String currencyType;
    }


    public static class MiniGameShareLink {

        @SerializedName("share_link")
        public String shareLink;

    }

    public static class MiniGameClassify {

        /**
         * Builds a category in code with only id and name, so icon stays null on this path.
         */
        public MiniGameClassify(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;
        @SerializedName("icon")
        public String icon;
    }

    public static class MiniGameKey{
        @SerializedName("ilinkappid")
        public String ilinkappid;
        @SerializedName("appid")
        public String appid;
    }
}
