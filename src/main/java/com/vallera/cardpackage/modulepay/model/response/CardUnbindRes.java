/*
 * Unbind response that adds no fields, so only the BaseResponseEntity part is parsed.
 */
package com.vallera.cardpackage.modulepay.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

public class CardUnbindRes extends BaseResponseEntity {
}
