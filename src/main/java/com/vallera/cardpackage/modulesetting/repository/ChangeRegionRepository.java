package com.vallera.cardpackage.modulesetting.repository;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;

/**
 * Description : ChangeRegion页面的模型层
 */
public final class ChangeRegionRepository extends BaseModel {

}
