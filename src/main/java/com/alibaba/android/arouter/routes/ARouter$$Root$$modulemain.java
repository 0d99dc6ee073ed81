/*
 * Maps the names "games" and "main" to their group classes, so one root serves both groups; each
 * name equals the group string inside the entries of the class it points to.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$modulemain implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("games", ARouter$$Group$$games.class);
    routes.put("main", ARouter$$Group$$main.class);
  }
}
