/*
 * Adds the one route of the games group, the key /games/miniGameWeb, to the path table passed in,
 * pointing at the GameWebActivity screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallera.cardpackage.modulemain.ui.activity.GameWebActivity;

import java.util.Map;

public class ARouter$$Group$$games implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case while the stored path is the lowercased /games/minigameweb; map
    // lookups on the key are case-sensitive, so callers must use the exact casing of the key.
    atlas.put("/games/miniGameWeb", RouteMeta.build(RouteType.ACTIVITY, GameWebActivity.class, "/games/minigameweb", "games", null, -1, Integer.MIN_VALUE));
  }
}
