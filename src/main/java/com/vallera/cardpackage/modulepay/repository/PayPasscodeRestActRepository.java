/*
 * Declares an empty model that adds nothing to what BaseModel supplies.
 */
package com.vallera.cardpackage.modulepay.repository;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;

public class PayPasscodeRestActRepository extends BaseModel {
}
