package com.vallera.cardpackage;

import com.vallera.cardpackage.modulebaselib.BaseApplication;
import com.vallera.cardpackage.modulebaselib.router.RouteTables;
import com.vallera.cardpackage.modulebaselib.utils.GlobalData;

import app.AppHolder;
import app.storage.MmkvHelper;

/**
 * The application named in the manifest: sets up the base layer, then every module's App class.
 */
public class CardPackageApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        AppHolder.init(this);
        // BaseApplication opens MMKV only for the other processes; the main process uses it too
        // (reports, mini-game lists)
        MmkvHelper.initialize(this, GlobalData.debugEnabled);
        onCreate(this);
        RouteTables.register();
        modulesApplicationInit();
    }
}
