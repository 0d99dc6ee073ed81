/*
 * Implements the early startup hook to set up UI utilities and the ARouter navigation library; the
 * late hook does nothing.
 */
package com.vallera.cardpackage.modulebaselib.module;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vallera.cardpackage.modulebaselib.BaseApplication;
import com.vallera.cardpackage.modulebaselib.utils.GlobalData;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;

import logging.Logger;
import navigation.RouterCallbackManager;
import routercallback.RouterInterceptorCallback;

/**
 * @des 一些通用的Lib 初始化
 */
public class CommonModuleInit implements IModuleInit {
  @Override
  public boolean onInitAfter(BaseApplication application) {
    // ModuleLifecycleConfig, which calls both hooks, ignores the returned boolean.
    return false;
  }

  @Override
  public boolean onInitAhead(Application application) {
    UiUtils.init(application);
    initARouter(application);
    return false;
  }

  private void initARouter(Application application) {
    Logger.info("", "initARouter -----");
    // Router logging and debug mode are switched on only when GlobalData.debugEnabled is set, and
    // ARouter needs them called before ARouter.init to take effect.
    if (GlobalData.debugEnabled) {
      ARouter.openLog();     // 打印日志
      ARouter.openDebug();   // 开启调试模式
    }
    ARouter.init(application);
    // 注册全局跳转监听
    RouterCallbackManager.getInstance().register(new RouterInterceptorCallback());
  }
}
