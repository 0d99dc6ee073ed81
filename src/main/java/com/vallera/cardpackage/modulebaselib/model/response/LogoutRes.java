/*
 * Response to a logout call that adds no fields of its own; toString lists ret, err_info,
 * err_code, msg and request_id for logging.
 */
package com.vallera.cardpackage.modulebaselib.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

public class LogoutRes extends BaseResponseEntity {
    @Override
    public String toString() {
        return "TokenVerifyRes{" +
                "ret=" + ret +
                ", err_info='" + err_info + '\'' +
                ", err_code='" + err_code + '\'' +
                ", msg='" + msg + '\'' +
                ", request_id='" + request_id + '\'' +
                '}';
    }
}
