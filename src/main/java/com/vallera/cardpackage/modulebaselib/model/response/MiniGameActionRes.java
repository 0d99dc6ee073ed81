/*
 * Response type with only the inherited base fields and no payload.
 */
package com.vallera.cardpackage.modulebaselib.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

public final class MiniGameActionRes extends BaseResponseEntity {
}
