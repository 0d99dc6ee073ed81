/*
 * Declares an empty model that adds nothing to what it inherits from BaseModel.
 */
package com.vallera.cardpackage.modulemain.repository;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;

public class WelcomeRepository extends BaseModel {

}
