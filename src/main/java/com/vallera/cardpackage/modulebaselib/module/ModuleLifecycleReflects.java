/*
 * Names the IModuleInit classes that ModuleLifecycleConfig instantiates at startup, which here is
 * only CommonModuleInit.
 */
package com.vallera.cardpackage.modulebaselib.module;

/**
 * @des 提供需要提前初始化的三方SDK 模块路径
 */
public class ModuleLifecycleReflects {
  private static final String BaseInit = "com.vallera.cardpackage.modulebaselib.module.CommonModuleInit";

  public static String[] initModuleNames = {
          BaseInit,
  };
}
