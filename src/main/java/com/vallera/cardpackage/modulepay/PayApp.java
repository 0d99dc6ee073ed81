/*
 * Application hook for this module: onCreate runs the base setup, logs, and asks
 * ModuleLifecycleConfig to run early module initialization. A private helper initializes ARouter.
 */
package com.vallera.cardpackage.modulepay;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vallera.cardpackage.modulebaselib.BaseApplication;
import com.vallera.cardpackage.modulebaselib.module.ModuleLifecycleConfig;
import com.vallera.cardpackage.modulebaselib.utils.GlobalData;

import logging.Logger;

public class PayApp extends BaseApplication {
    //初始化路由
    private void initARouter(Application application) {
        Logger.log("", "initARouter -----");
        // GlobalData.debugEnabled decides whether ARouter also prints logs and runs in debug mode;
        // ARouter.init runs in both cases.
        if (GlobalData.debugEnabled) {
            // 打印日志
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(application);
    }

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);

        Logger.log("PayApp","PayApp-----");

        // Comes after super.onCreate, so the base application setup has finished before the early
        // module initialization starts.
        ModuleLifecycleConfig.getInstance().initModuleAhead(application);
    }
}
