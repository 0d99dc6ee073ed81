/*
 * Request body naming one mini game and an action on it, written as mini_game_id and action. Both
 * default to an empty string, so the getters return "" until they are set.
 */
package com.vallera.cardpackage.modulebaselib.model.request;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import com.google.gson.annotations.SerializedName;

public final class MiniGameActionReq extends BaseRequestEntity {

    @SerializedName("action")
    private String action = "";
    @SerializedName("mini_game_id")
    private String miniGameId = "";

    public final String getAction() {
        return action;
    }

    public final String getMiniGameId() {
        return miniGameId;
    }

    public final void setAction(String str) {
        action = str;
    }

    public final void setMiniGameId(String str) {
        miniGameId = str;
    }
}
