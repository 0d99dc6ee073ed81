/*
 * Model layer for the settings screen, providing logout.
 */
package com.vallera.cardpackage.modulesetting.repository;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;
import com.vallera.cardpackage.modulebaselib.model.request.LogoutReq;
import com.vallera.cardpackage.modulebaselib.network.ApiClient;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;

/**
 * Description : Setting页面的模型层
 */

public class SettingRepository extends BaseModel {

    /**
     * 登出
     */
    public static void logout(NetCallback callback) {
        // The method is static, so callers need no instance; the LogoutReq is built with no
        // arguments, and the result comes only through the callback.
        ApiClient.requestLogout(new LogoutReq(), callback);
    }



}
