package com.vallera.cardpackage.modulesetting.model.response;

import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;

/**
 * Description : 修改登录密码请求的返回
 */

public class ModifyPwdRes extends BaseResponseEntity {

}
