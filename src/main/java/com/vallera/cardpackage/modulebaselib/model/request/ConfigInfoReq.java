/*
 * Request body naming a config entry by id. The static factory fills both fields, putting a fixed
 * string into versionTinker, and the setters let callers override either field afterward.
 */
package com.vallera.cardpackage.modulebaselib.model.request;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

import com.google.gson.annotations.SerializedName;

public class ConfigInfoReq extends BaseRequestEntity {
    @SerializedName("config_id")
    public String configId;

    @SerializedName("version_tinker")
    public String versionTinker;

    /**
     * Stores id exactly as given, so a null id stays null, and sets versionTinker to the constant
     * "2111001".
     */
    public static ConfigInfoReq getConfigInfoReq(String id) {
        ConfigInfoReq req = new ConfigInfoReq();
        req.configId = id;
        req.versionTinker = "2111001";
        return req;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public void setVersionTinker(String versionTinker) {
        this.versionTinker = versionTinker;
    }
}
