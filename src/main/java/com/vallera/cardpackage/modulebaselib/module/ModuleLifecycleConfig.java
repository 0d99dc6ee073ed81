/*
 * Singleton that runs the startup hooks of every class named in
 * ModuleLifecycleReflects.initModuleNames, loading each class by reflection.
 */
package com.vallera.cardpackage.modulebaselib.module;

import android.app.Application;

import com.vallera.cardpackage.modulebaselib.BaseApplication;

public class ModuleLifecycleConfig {
  private ModuleLifecycleConfig() {
  }

  public static ModuleLifecycleConfig getInstance() {
    return SingleHolder.getInstance();
  }

  /**
   * Holder-class idiom: the instance is built when SingleHolder is first loaded, which the JVM
   * does once and thread-safely.
   */
  private static class SingleHolder {
    private static ModuleLifecycleConfig instance = new ModuleLifecycleConfig();

    static ModuleLifecycleConfig getInstance() {
      return SingleHolder.instance;
    }
  }

  //各业务组件Application初始化
  public void initModuleAfter(BaseApplication application) {
    // Each call makes a fresh instance, so fields set during initModuleAhead are not seen in
    // initModuleAfter. A missing or non-instantiable class is printed and skipped. A class that
    // does not implement IModuleInit throws ClassCastException out of the loop.
    for (String name : ModuleLifecycleReflects.initModuleNames) {
      try {
        Class<?> clazz = Class.forName(name);

        IModuleInit initModule = (IModuleInit) clazz.newInstance();
        initModule.onInitAfter(application);
      } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
        e.printStackTrace();
      }
    }
  }

  //各业务组件Application初始化
  public void initModuleAhead(Application application) {
    for (String name : ModuleLifecycleReflects.initModuleNames) {
      try {
        Class<?> clazz = Class.forName(name);

        IModuleInit initModule = (IModuleInit) clazz.newInstance();
        initModule.onInitAhead(application);
      } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
        e.printStackTrace();
      }
    }
  }
}
