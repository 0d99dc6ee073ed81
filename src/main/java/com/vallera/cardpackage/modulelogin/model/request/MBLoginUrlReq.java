/*
 * Request type with no fields of its own; only inherited base request fields are sent.
 */
package com.vallera.cardpackage.modulelogin.model.request;

import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;

public final
class MBLoginUrlReq extends BaseRequestEntity {
}
