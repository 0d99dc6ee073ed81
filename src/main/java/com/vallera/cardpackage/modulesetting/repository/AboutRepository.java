package com.vallera.cardpackage.modulesetting.repository;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;

/**
 * Description : About页面的模型层
 */

public class AboutRepository extends BaseModel {

}
