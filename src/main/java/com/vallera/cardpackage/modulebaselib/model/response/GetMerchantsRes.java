/*
 * Gson model for a merchant list response in which each merchant carries its game settings as a
 * JSON string nested inside the JSON. Gson stores that string in gameDatas. toGameDataList parses
 * it into GameData objects, each with its server and partition entries, and keeps the result in
 * gameDataList, which isShowFirstServer and isSingleServer then read. Order matters: those two
 * checks see only what the last parse or setter left in gameDataList.
 */
package com.vallera.cardpackage.modulebaselib.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;
import com.vallera.cardpackage.modulebaselib.utils.JsonHelper;

import logging.Logger;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import com.google.gson.internal.$Gson$Types;

public class GetMerchantsRes extends BaseResponseEntity {


    /**
     * Used for logging. request_id and the other base fields come from BaseResponseEntity, and
     * data is rendered through its own toString.
     */
    @Override
    public String toString() {
        return "GetMerchantsRes{" +
                "ret=" + ret +
                ", err_info='" + err_info + '\'' +
                ", err_code='" + err_code + '\'' +
                ", msg='" + msg + '\'' +
                ", request_id='" + request_id + '\'' +
                ", data=" + data +
                '}';
    }

    @SerializedName("data")
    public DataDTO data;

    public static class DataDTO implements Serializable {
        @SerializedName("merchant_list")
        public List<MerchantListDTO> merchantList;
        /**
         * Integer, so it is null when the response has no offset_id.
         */
        @SerializedName("offset_id")
        public Integer offsetId;

        /**
         * The getters and setters wrap public fields, so both forms reach the same state.
         * gameDataList is not mapped to game_data; toGameDataList or setGameDataList fills it.
         */
        public static class MerchantListDTO implements Serializable {
            @SerializedName("business_id")
            public String businessId;
            @SerializedName("business_name")
            public String businessName;
            @SerializedName("merchant_id")
            public String merchantId;
            @SerializedName("logo_ico_url")
            public String logoIcoUrl;
            @SerializedName("index_page_img")
            public String indexPageImg;
            /**
             * 原始 JSON 字符串，由 {@link #toGameDataList()} 解析
             */
            @SerializedName("game_data")
            public String gameDatas;

            /**
             * {@link #gameDatas} 解析后的结果
             */
            public List<GameData> gameDataList;
            @SerializedName("offer_id")
            public String offerId;
            @SerializedName("merchant_name")
            public String merchantName;
            @SerializedName("merchant_url")
            public String merchantUrl;

            public String getBusinessId() {
                return businessId;
            }

            public String getBusinessName() {
                return businessName;
            }

            public List<GameData> getGameDataList() {
                return gameDataList;
            }

            public String getGameDatas() {
                return gameDatas;
            }

            public String getLogoIcoUrl() {
                return logoIcoUrl;
            }

            public String getMerchantId() {
                return merchantId;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public String getMerchantUrl() {
                return merchantUrl;
            }

            public String getOfferId() {
                return offerId;
            }

            public void setBusinessId(String businessId) {
                this.businessId = businessId;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public void setGameDataList(List<GameData> gameDataList) {
                this.gameDataList = gameDataList;
            }

            public void setGameDatas(String gameDatas) {
                this.gameDatas = gameDatas;
            }

            public void setLogoIcoUrl(String logoIcoUrl) {
                this.logoIcoUrl = logoIcoUrl;
            }

            public void setMerchantId(String merchantId) {
                this.merchantId = merchantId;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

            public void setMerchantUrl(String merchantUrl) {
                this.merchantUrl = merchantUrl;
            }

            public void setOfferId(String offerId) {
                this.offerId = offerId;
            }

            /**
             * Parses gameDatas again on every call and overwrites gameDataList with the result.
             * When gameDatas is null, nothing is parsed and whatever gameDataList already holds is
             * returned, which may be null or a list set earlier through setGameDataList.
             */
            public List<GameData> toGameDataList() {
                // Logs the raw string before parsing, including when it is null.
                Logger.log("", "toGameDataList gameDatas : " + gameDatas);
                if (gameDatas != null) {
                    // Builds the runtime type ArrayList<GameData> so the helper yields GameData
                    // elements. A bare ArrayList class would lose the element type to erasure, and
                    // Gson would produce generic maps instead.
                    ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, GameData.class);
                    gameDataList = (List<GameData>) JsonHelper.getInstance().fromJsonWithType(gameDatas, type);
                }
                return gameDataList;
            }

            /**
             * True when the first game entry's server is anything other than "default": "s1" gives
             * true, a null server gives true, "default" gives false, and an empty list gives
             * false. gameDataList must already be non-null, so toGameDataList or setGameDataList
             * has to run first.
             */
            public boolean isShowFirstServer(){
                if(!gameDataList.isEmpty()){
                    return !"default".equals(GameData.extractServer(gameDataList.get(0)));
                }else{
                    return false;
                }
            }
            /**
             * True only when the list has entries and the first entry's server is the empty
             * string. A null or empty list gives false, and the entries after the first are never
             * looked at.
             */
            public boolean isSingleServer(){
                if(gameDataList!=null&&!gameDataList.isEmpty()){
                    return GameData.extractServer(gameDataList.get(0)).isEmpty();
                }else{
                    return false;
                }
            }
        }
    }

    /**
     * One game configuration parsed from the game_data string. Its fields are private, so outside
     * code goes through the accessors, and the merchant checks read server through extractServer.
     */
    public static class GameData implements Serializable {

        @SerializedName("server")
        private String server;
        @SerializedName("partition")
        private ArrayList<PartitionBean> partition;
        @SerializedName("cgi_language")
        private String cgiLanguage;
        @SerializedName("midasbuyArea")
        private String midasbuyArea;
        @SerializedName("country")
        private String country;
        @SerializedName("sandbox")
        private String sandbox;


        public String getCgiLanguage() {
            return cgiLanguage;
        }

        public String getCountry() {
            return country;
        }

        public String getMidasbuyArea() {
            return midasbuyArea;
        }

        public ArrayList<PartitionBean> getPartition() {
            return partition;
        }

        public String getSandbox() {
            return sandbox;
        }

        public String getServer() {
            return server;
        }

        public void setCgiLanguage(String cgiLanguage) {
            this.cgiLanguage = cgiLanguage;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setMidasbuyArea(String midasbuyArea) {
            this.midasbuyArea = midasbuyArea;
        }

        public void setPartition(ArrayList<PartitionBean> partition) {
            this.partition = partition;
        }

        public void setSandbox(String sandbox) {
            this.sandbox = sandbox;
        }

        public void setServer(String server) {
            this.server = server;
        }

        /**
         * Package-private static reader of server for the merchant checks. It returns null when
         * the JSON had no server key.
         */
        static String extractServer(GameData data) {
            return data.server;
        }
    }

    /**
     * One partition entry. zone_id and zoneid are separate keys mapped to separate fields, so only
     * the one present in the JSON is set and the other stays null. A reader has to look at both
     * getters.
     */
    public static class PartitionBean implements Serializable {

        @SerializedName("plat_id")
        private String platId;
        @SerializedName("zone_id")
        private String zoneId;
        @SerializedName("zoneid")
        private String zoneid;
        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }

        public String getPlatId() {
            return platId;
        }

        public String getZoneId() {
            return zoneId;
        }

        public String getZoneid() {
            return zoneid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlatId(String platId) {
            this.platId = platId;
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }

        public void setZoneid(String zoneid) {
            this.zoneid = zoneid;
        }
    }
}
