/*
 * Module application entry that runs the base onCreate first, logs a fixed marker, then has the
 * shared ModuleLifecycleConfig run its early module setup with the same application.
 */
package com.vallera.cardpackage.modulesetting;

import android.app.Application;

import com.vallera.cardpackage.modulebaselib.BaseApplication;
import com.vallera.cardpackage.modulebaselib.module.ModuleLifecycleConfig;

import logging.Logger;

public class SettingApp extends BaseApplication {

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        Logger.info("SettingApp", "PayApp-----");
        ModuleLifecycleConfig.getInstance().initModuleAhead(application);
    }
}
