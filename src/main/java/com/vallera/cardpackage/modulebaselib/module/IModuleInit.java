/*
 * Two startup hooks that module initializers implement, one run early and one run late in
 * application startup.
 */
package com.vallera.cardpackage.modulebaselib.module;

import android.app.Application;

import com.vallera.cardpackage.modulebaselib.BaseApplication;

public interface IModuleInit {
  /**
   * app启动时优先执行
   */
  public boolean onInitAhead(Application application);

  /**
   * app启动时延后执行
   */
  public boolean onInitAfter(BaseApplication application);
}
