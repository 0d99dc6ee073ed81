/*
 * Describes a mini game: id, name, app id, icon URL, description, video URL, category,
 * orientation, background, favorite and played flags, game type, and web and shop URLs. Gson maps
 * these from the snake_case keys named in SerializedName, and the class is Serializable. Every
 * constructor except the eight-argument one sets video to empty and both flags to false, and no
 * constructor sets the id. Some getters are aliases for the same field: getIconUrl and
 * getMiniGameIcon, getDescription and getMiniGameDescription, getCategory and getClassify,
 * isFavorite and isCollect.
 */
package com.vallera.cardpackage.modulebaselib.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class MiniGameModel implements Serializable {
    /**
     * The id comes only from JSON or from setMiniGameId; no constructor assigns it.
     */
    @SerializedName("mini_game_id")
    private String miniGameId; //游戏Id
    @SerializedName("mini_game_name")
    private String miniGameName; //游戏名称
    @SerializedName("mini_game_overseas_appid")
    private String miniGameAppid; //游戏appid
    @SerializedName("mini_game_icon")
    private String miniGameIcon; //游戏图标Url
    @SerializedName("mini_game_description")
    private String miniGameDescription; //游戏描述
    @SerializedName("mini_game_video")
    private String miniGameVideo; //游戏介绍视频url
    @SerializedName("classify")
    private String classify; //游戏类型
    /**
     * A boxed Boolean, so code that unboxes it must handle null. The field starts at false.
     */
    @SerializedName("is_horizontal")
    public Boolean isHorizontal = false; //是否横屏
    @SerializedName("mini_game_background")
    public String miniGameBackground; //游戏背景图
    /**
     * Primitive flags; when the JSON has no key for them they keep false from the constructor.
     */
    @SerializedName("is_collect")
    private boolean isCollect; //是否收藏
    @SerializedName("is_played")
    private boolean isPlayed; //是否玩过
    @SerializedName("game_type")
    public String gameType;
    @SerializedName("web_url")
    public String webUrl;
    @SerializedName("shop_url")
    public String shopUrl;

    /**
     * Gson uses a no-argument constructor when one exists, so fields missing from the JSON keep
     * these empty-string, false and 0 defaults instead of null.
     */
    public MiniGameModel(){
        this.miniGameName = "";
        this.miniGameAppid = "";
        this.miniGameIcon = "";
        this.miniGameDescription = "";

        this.miniGameVideo = "";
        this.isCollect = false;
        this.isPlayed = false;
        this.classify = "";

        // iconRes is declared further down but is still zeroed here. An Android resource id of 0
        // is never valid.
        this.iconRes = 0;
    }

    public MiniGameModel(String miniGameName, String miniGameAppid, String miniGameIcon, String miniGameDescription) {
        this.miniGameName = miniGameName;
        this.miniGameAppid = miniGameAppid;
        this.miniGameIcon = miniGameIcon;
        this.miniGameDescription = miniGameDescription;

        this.miniGameVideo = "";
        this.isCollect = false;
        this.isPlayed = false;
        this.classify = "";

        this.iconRes = 0;
    }

    public MiniGameModel(String miniGameName, String miniGameAppid, String miniGameIcon, String miniGameDescription, String classify) {
        this.miniGameName = miniGameName;
        this.miniGameAppid = miniGameAppid;
        this.miniGameIcon = miniGameIcon;
        this.miniGameDescription = miniGameDescription;

        this.miniGameVideo = "";
        this.isCollect = false;
        this.isPlayed = false;
        this.classify = classify;

        this.iconRes = 0;
    }

    /**
     * The only constructor that takes a local icon resource id.
     */
    public MiniGameModel(String miniGameName, String miniGameAppid, String miniGameIcon, String miniGameDescription, String classify, int icon) {
        this.miniGameName = miniGameName;
        this.miniGameAppid = miniGameAppid;
        this.miniGameIcon = miniGameIcon;
        this.miniGameDescription = miniGameDescription;

        this.miniGameVideo = "";
        this.isCollect = false;
        this.isPlayed = false;
        this.classify = classify;

        this.iconRes = icon;
    }

    /**
     * The only constructor that takes the video and both flag values from the caller; iconRes is
     * still set to 0.
     */
    public MiniGameModel(String miniGameName, String miniGameAppid, String miniGameIcon, String miniGameDescription,
                         String miniGameVideo, boolean isCollect, boolean isPlayed, String classify) {
        this.miniGameName = miniGameName;
        this.miniGameAppid = miniGameAppid;
        this.miniGameIcon = miniGameIcon;
        this.miniGameDescription = miniGameDescription;
        this.miniGameVideo = miniGameVideo;
        this.isCollect = isCollect;
        this.isPlayed = isPlayed;
        this.classify = classify;

        this.iconRes = 0;
    }

    public String getMiniGameId() {
        return miniGameId;
    }

    public String getMiniGameName() {
        return miniGameName;
    }

    public String getMiniGameAppid() {
        return miniGameAppid;
    }
    public String getDescription() {
        return miniGameDescription;
    }

    public String getIconUrl() {
        return miniGameIcon;
    }

    public String getMiniGameIcon() {
        return miniGameIcon;
    }

    public String getMiniGameDescription() {
        return miniGameDescription;
    }

    public String getMiniGameVideo() {
        return miniGameVideo;
    }

    public String getCategory() {
        return classify;
    }

    public String getClassify() {
        return classify;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public boolean isPlayed() {
        return isPlayed;
    }

    public void setMiniGameId(String miniGameId) {
        this.miniGameId = miniGameId;
    }

    public void setMiniGameName(String miniGameName) {
        this.miniGameName = miniGameName;
    }

    public void setMiniGameAppid(String miniGameAppid) {
        this.miniGameAppid = miniGameAppid;
    }

    public void setMiniGameIcon(String miniGameIcon) {
        this.miniGameIcon = miniGameIcon;
    }

    public void setMiniGameDescription(String miniGameDescription) {
        this.miniGameDescription = miniGameDescription;
    }

    public void setMiniGameVideo(String miniGameVideo) {
        this.miniGameVideo = miniGameVideo;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setPlayed(boolean played) {
        isPlayed = played;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * Has no SerializedName, so Gson maps it under the key iconRes by default, and Java
     * serialization includes it as well.
     */
    private int iconRes;

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    //null值 或 false,则竖屏
    public Boolean getIsHorizontal() {
        return isHorizontal;
    }

    public void setIsHorizontal(Boolean horizontal) {
        isHorizontal = horizontal;
    }


    public String getMiniGameBackground() {
        return miniGameBackground;
    }

    public void setMiniGameBackground(String miniGameBackground) {
        this.miniGameBackground = miniGameBackground;
    }


    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * Any gameType other than exactly "mini_game", including null, counts as a web game. For
     * example, "h5" gives true and "mini_game" gives false.
     */
    public boolean isWebMiniGame() {
        return !"mini_game".equals(gameType);
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public boolean isFavorite() {
        return isCollect;
    }
}
