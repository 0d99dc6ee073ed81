/*
 * Base for the app and its modules: onCreate(Application) sets up UI utilities, storage, logging
 * and a process-wide singleton. modulesApplicationInit creates each configured module class by
 * name and hands it the same Application. Because the singleton is static, only the first
 * onCreate(Application) call runs the setup; later module instances only record the Application.
 * The registered lifecycle callbacks keep ActivityStackUtil in step with created and destroyed
 * activities and dismiss loading UI on pause.
 */
package com.vallera.cardpackage.modulebaselib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.vallera.cardpackage.modulebaselib.module.ModuleConfig;
import com.vallera.cardpackage.modulebaselib.utils.ActivityStackUtil;
import com.vallera.cardpackage.modulebaselib.utils.ProcessUtils;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;

import app.storage.MmkvHelper;
import logging.Logger;
import logging.LoggerConfig;

public class BaseApplication extends Application {
    public static int game = -1;
    protected Application application;
    /**
     * Set once through setApplication; getInstance throws until then.
     */
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void onCreate(Application application) {
        this.application = application;
        // The shared static instance makes this block run once per process, for whichever
        // BaseApplication subclass calls first.
        if (instance == null) {
            UiUtils.init(application);
            String processName = ProcessUtils.getProcessName();
            Logger.logInfo("", "processName: " + processName);
            // MMKV is initialized here only in processes that have a name and are not the main
            // process.
            if (!StringUtils.isEmpty(processName)
                    && !ProcessUtils.isMainProcess()) {
                MmkvHelper.initialize(application, true);
            }
            setApplication(this);
            LoggerConfig config = Logger.createConfig();
            config.setContext(application);
            config.setDebugMode(false);
            config.setTag("Storefront");
            config.setFileLogging(false);
            Logger.init(config);
        }
    }

    public static BaseApplication getInstance() {
        if (null == instance) {
            throw new NullPointerException("please inherit BaseApplication or call setApplication.");
        }
        return instance;
    }

    private void setApplication(BaseApplication application) {
        instance = application;
        // Registered on the Application passed in, so these callbacks see every activity of the
        // process.
        this.instance.application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStackUtil.pushActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {
                UiUtils.dismissLoading();
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStackUtil.removeActivity(activity);
            }
        });
    }

    /**
     * Requires onCreate(Application) to have run first, since the stored application is what each
     * module receives. Class names that cannot be found or instantiated are printed and skipped.
     * Classes that are not BaseApplication subclasses are created but otherwise left alone.
     */
    public void modulesApplicationInit() {
        for (String moduleName : ModuleConfig.MODULESLIST) {
            try {
                Class<?> aClass = Class.forName(moduleName);
                Object o = aClass.newInstance();
                if (o instanceof BaseApplication) {
                    ((BaseApplication) o).onCreate(application);
                }
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }
    }
}
