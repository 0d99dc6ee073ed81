package com.vallera.cardpackage.modulebaselib.router;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

import logging.Logger;

/**
 * Registers the route tables with ARouter by class name, as ARouter's build-time register plugin
 * does: ARouter otherwise finds the ARouter$$Root$$ classes by scanning the APK's dex files, which a
 * JVM host has not. A table whose class is not built is skipped with a log line.
 * Call it before ARouter.init: init keeps what is registered and builds its interceptor service
 * from the arouterapi tables.
 */
public final class RouteTables {
    private static final String ROUTES = "com.alibaba.android.arouter.routes.";
    private static final String[] TABLES = {
            ROUTES + "ARouter$$Root$$arouterapi",
            ROUTES + "ARouter$$Providers$$arouterapi",
            ROUTES + "ARouter$$Root$$modulemain",
            ROUTES + "ARouter$$Root$$moduleLogin",
            ROUTES + "ARouter$$Root$$modulepay",
            ROUTES + "ARouter$$Root$$modulesetting",
    };

    private RouteTables() {
    }

    public static void register() {
        for (String table : TABLES) {
            try {
                Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
                register.setAccessible(true);
                register.invoke(null, table);
            } catch (ReflectiveOperationException e) {
                // before init ARouter has no logger, so a table that is not built fails here
                Logger.error("RouteTables", "route table not registered: " + table + " " + e);
            }
        }
    }
}
