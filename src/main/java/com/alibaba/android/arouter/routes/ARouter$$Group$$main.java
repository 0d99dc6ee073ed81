/*
 * Registers nine activity routes for the main group in the caller's path table, one put per
 * activity class. Each key is "/main/" followed by the activity's simple name, and its RouteMeta
 * stores the same path in lower case, the group "main", no parameter types, and the same trailing
 * -1 and Integer.MIN_VALUE. ARouter$$Root$$modulemain maps the name "main" to this class. The
 * group string in these entries and that root key must stay equal, or this class is not the one
 * reached for these paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallera.cardpackage.modulemain.CTIMainActivity;
import com.vallera.cardpackage.modulemain.ui.activity.CardExtendsActivity;
import com.vallera.cardpackage.modulemain.ui.activity.CardInfoActivity;
import com.vallera.cardpackage.modulemain.ui.activity.ChoosePlayerIdActivity;
import com.vallera.cardpackage.modulemain.ui.activity.PersonalCardWebActivity;
import com.vallera.cardpackage.modulemain.ui.activity.PopularGamesActivity;
import com.vallera.cardpackage.modulemain.ui.activity.PromotionWebActivity;
import com.vallera.cardpackage.modulemain.ui.activity.UnsupportRegionActivity;
import com.vallera.cardpackage.modulemain.ui.activity.WelcomeActivity;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Worked example: the key /main/CTIMainActivity stores the path /main/ctimainactivity, and the
    // destination is CTIMainActivity, the one class here imported from the module's top package
    // rather than its ui.activity package.
    atlas.put("/main/CTIMainActivity", RouteMeta.build(RouteType.ACTIVITY, CTIMainActivity.class, "/main/ctimainactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/CardExtendsActivity", RouteMeta.build(RouteType.ACTIVITY, CardExtendsActivity.class, "/main/cardextendsactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/CardInfoActivity", RouteMeta.build(RouteType.ACTIVITY, CardInfoActivity.class, "/main/cardinfoactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/ChoosePlayerIdActivity", RouteMeta.build(RouteType.ACTIVITY, ChoosePlayerIdActivity.class, "/main/chooseplayeridactivity", "main", null, -1, Integer.MIN_VALUE));
    // Puts run in alphabetical key order, but each key is distinct, so the order does not change
    // the final contents of the table.
    atlas.put("/main/PersonalCardWebActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalCardWebActivity.class, "/main/personalcardwebactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/PopularGamesActivity", RouteMeta.build(RouteType.ACTIVITY, PopularGamesActivity.class, "/main/populargamesactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/PromotionWebActivity", RouteMeta.build(RouteType.ACTIVITY, PromotionWebActivity.class, "/main/promotionwebactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/UnsupportRegionActivity", RouteMeta.build(RouteType.ACTIVITY, UnsupportRegionActivity.class, "/main/unsupportregionactivity", "main", null, -1, Integer.MIN_VALUE));
    // Every entry in this group uses RouteType.ACTIVITY, so each path resolves to an activity
    // class, never to another kind of target.
    atlas.put("/main/WelcomeActivity", RouteMeta.build(RouteType.ACTIVITY, WelcomeActivity.class, "/main/welcomeactivity", "main", null, -1, Integer.MIN_VALUE));
  }
}
