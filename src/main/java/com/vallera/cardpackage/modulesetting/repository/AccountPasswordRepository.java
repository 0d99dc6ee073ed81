/*
 * Model layer for the account password screen, which can only clear a red point marker on the
 * server.
 */
package com.vallera.cardpackage.modulesetting.repository;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;
import com.vallera.cardpackage.modulebaselib.model.request.DeleteRedPointReq;
import com.vallera.cardpackage.modulebaselib.network.ApiClient;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;

/**
 * Description : AccountPassword页面的模型层
 */

public class AccountPasswordRepository extends BaseModel {


    /**
     * Wraps the id in a DeleteRedPointReq and passes it with the callback to ApiClient; the result
     * arrives only through the callback.
     */
    public void requestDeleteRedPoint(String id, NetCallback callback) {
        ApiClient.requestDeleteRedPoint(new DeleteRedPointReq(id), callback);
    }
}
