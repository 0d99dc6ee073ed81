/*
 * Adds the seven activity routes of the pay group to the caller's path table. Each RouteMeta
 * records the target class, a lowercased copy of the key, the group "pay", no parameter types, and
 * the shared -1 and Integer.MIN_VALUE values. Unlike the other groups, two keys here do not simply
 * repeat the class name, so callers must navigate by the key string exactly as written.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallera.cardpackage.modulepay.ui.activity.AddCardActivity;
import com.vallera.cardpackage.modulepay.ui.activity.BiometricsActivity;
import com.vallera.cardpackage.modulepay.ui.activity.OrderViewActivity;
import com.vallera.cardpackage.modulepay.ui.activity.PayPasscodeRestActivity;
import com.vallera.cardpackage.modulepay.ui.activity.PayPasscodeSetActivity;
import com.vallera.cardpackage.modulepay.ui.activity.PaymentActivity;
import com.vallera.cardpackage.modulepay.ui.activity.RedeemCodeActivity;

import java.util.Map;

public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/pay/AddCardActivity", RouteMeta.build(RouteType.ACTIVITY, AddCardActivity.class, "/pay/addcardactivity", "pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/pay/BiometricsActivity", RouteMeta.build(RouteType.ACTIVITY, BiometricsActivity.class, "/pay/biometricsactivity", "pay", null, -1, Integer.MIN_VALUE));
    // Both the key and the stored path use an upper-case, underscore form instead of the class
    // name; the stored copy is /pay/order_view_activity, lowercased like the rest.
    atlas.put("/pay/ORDER_VIEW_ACTIVITY", RouteMeta.build(RouteType.ACTIVITY, OrderViewActivity.class, "/pay/order_view_activity", "pay", null, -1, Integer.MIN_VALUE));
    // The key spells Reset while the target class is PayPasscodeRestActivity; routing goes by this
    // key, so the class name gives no hint of the path callers use.
    atlas.put("/pay/PayPasscodeResetActivity", RouteMeta.build(RouteType.ACTIVITY, PayPasscodeRestActivity.class, "/pay/paypasscoderesetactivity", "pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/pay/PayPasscodeSetActivity", RouteMeta.build(RouteType.ACTIVITY, PayPasscodeSetActivity.class, "/pay/paypasscodesetactivity", "pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/pay/PaymentActivity", RouteMeta.build(RouteType.ACTIVITY, PaymentActivity.class, "/pay/paymentactivity", "pay", null, -1, Integer.MIN_VALUE));
    atlas.put("/pay/RedeemCodeActivity", RouteMeta.build(RouteType.ACTIVITY, RedeemCodeActivity.class, "/pay/redeemcodeactivity", "pay", null, -1, Integer.MIN_VALUE));
  }
}
