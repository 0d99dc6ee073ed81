/*
 * Holds no members; all of its behaviour is inherited from BaseModel.
 */
package com.vallera.cardpackage.modulelogin.repository;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;

public class FbAccountCreatedRepository extends BaseModel {
}
