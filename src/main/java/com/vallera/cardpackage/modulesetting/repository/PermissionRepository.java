package com.vallera.cardpackage.modulesetting.repository;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;

/**
 * Description : Permission页面的模型层
 */

public class PermissionRepository extends BaseModel {

}
