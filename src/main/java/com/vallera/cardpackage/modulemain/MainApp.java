/*
 * Application subclass that defers to BaseApplication. In its onCreate(Application) overload it
 * logs a marker and asks ModuleLifecycleConfig to run early module initialisation for the given
 * app.
 */
package com.vallera.cardpackage.modulemain;

import android.app.Application;

import com.vallera.cardpackage.modulebaselib.BaseApplication;
import com.vallera.cardpackage.modulebaselib.module.ModuleLifecycleConfig;

import logging.Logger;

public class MainApp extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
    @Override
    public void onCreate(Application app) {
        super.onCreate(app);

        Logger.log("", "MainApp -----");

        ModuleLifecycleConfig.getInstance().initModuleAhead(
                app
        );
    }

}
