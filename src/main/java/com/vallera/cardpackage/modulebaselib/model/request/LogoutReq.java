/*
 * Request body with no fields of its own, so it sends only the common fields inherited from
 * BaseRequestEntity.
 */
package com.vallera.cardpackage.modulebaselib.model.request;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

public class LogoutReq extends BaseRequestEntity {
    /**
     * Prints the inherited common fields, rc_extra included, under the label TokenVerifyReq, so
     * log lines for this class carry that text.
     */
    @Override
    public String toString() {
        return "TokenVerifyReq{" +
                "appid='" + appid + '\'' +
                ", device_info='" + device_info + '\'' +
                ", version='" + version + '\'' +
                ", language='" + language + '\'' +
                ", endpoint_type='" + endpoint_type + '\'' +
                ", request_id='" + request_id + '\'' +
                ", token='" + token + '\'' +
                ", rc_extra='" + rc_extra + '\'' +
                '}';
    }
}
