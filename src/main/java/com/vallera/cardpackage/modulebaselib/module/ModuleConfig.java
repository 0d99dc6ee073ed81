/*
 * Lists the fully qualified class names of the base application and of each feature module's
 * application class, as a fixed string array for lookup by name.
 */
package com.vallera.cardpackage.modulebaselib.module;

/*
 * des: 注册各个App Module
 */
public class ModuleConfig {
  public static final String[] MODULESLIST = {
          "com.vallera.cardpackage.modulebaselib.BaseApplication",
          "com.vallera.cardpackage.modulelogin.LoginApp", //登录Lib
          "com.vallera.cardpackage.modulemain.MainApp", //主页
          "com.vallera.cardpackage.modulepay.PayApp", //支付
          "com.vallera.cardpackage.modulesetting.SettingApp",
          "com.vallera.cardpackage.modulegoogleocr.GoogleOcrApp",
          "com.vallera.cardpackage.modulegame.GameApp",//游戏
  };

}
