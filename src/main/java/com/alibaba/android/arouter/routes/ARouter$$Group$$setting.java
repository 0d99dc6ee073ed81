/*
 * Loads the ten activity routes of the setting group into the caller's path table. Each key is
 * "/setting/" plus an activity's simple name, and its RouteMeta stores the destination class, that
 * path in lower case, the group "setting", no parameter types, and the shared -1 and
 * Integer.MIN_VALUE values. Keys are distinct within the group, so Map.put only adds entries here,
 * and the final table does not depend on the order of the calls.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallera.cardpackage.modulesetting.ui.activity.AboutActivity;
import com.vallera.cardpackage.modulesetting.ui.activity.AccountPasswordActivity;
import com.vallera.cardpackage.modulesetting.ui.activity.ChangeLoginPasswordActivity;
import com.vallera.cardpackage.modulesetting.ui.activity.ChangePasscodeActivity;
import com.vallera.cardpackage.modulesetting.ui.activity.ChangeRegionActivity;
import com.vallera.cardpackage.modulesetting.ui.activity.FeedbackActivity;
import com.vallera.cardpackage.modulesetting.ui.activity.PasswordSetupActivity;
import com.vallera.cardpackage.modulesetting.ui.activity.PaymentSettingActivity;
import com.vallera.cardpackage.modulesetting.ui.activity.PermissionActivity;
import com.vallera.cardpackage.modulesetting.ui.activity.SettingActivity;

import java.util.Map;

/**
 * Implements the same single loadInto contract as the other group classes, so code holding it as
 * an IRouteGroup can fill a table without knowing which group it has.
 */
public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Example entry: the key /setting/AboutActivity maps to AboutActivity with the stored path
    // /setting/aboutactivity and the group setting.
    atlas.put("/setting/AboutActivity", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/setting/aboutactivity", "setting", null, -1, Integer.MIN_VALUE));
    atlas.put("/setting/AccountPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, AccountPasswordActivity.class, "/setting/accountpasswordactivity", "setting", null, -1, Integer.MIN_VALUE));
    atlas.put("/setting/ChangeLoginPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeLoginPasswordActivity.class, "/setting/changeloginpasswordactivity", "setting", null, -1, Integer.MIN_VALUE));
    atlas.put("/setting/ChangePasscodeActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePasscodeActivity.class, "/setting/changepasscodeactivity", "setting", null, -1, Integer.MIN_VALUE));
    atlas.put("/setting/ChangeRegionActivity", RouteMeta.build(RouteType.ACTIVITY, ChangeRegionActivity.class, "/setting/changeregionactivity", "setting", null, -1, Integer.MIN_VALUE));
    atlas.put("/setting/FeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/setting/feedbackactivity", "setting", null, -1, Integer.MIN_VALUE));
    // A lookup with the lowercased form, /setting/passwordsetupactivity, misses this key, because
    // Map keys compare case-sensitively.
    atlas.put("/setting/PasswordSetupActivity", RouteMeta.build(RouteType.ACTIVITY, PasswordSetupActivity.class, "/setting/passwordsetupactivity", "setting", null, -1, Integer.MIN_VALUE));
    atlas.put("/setting/PaymentSettingActivity", RouteMeta.build(RouteType.ACTIVITY, PaymentSettingActivity.class, "/setting/paymentsettingactivity", "setting", null, -1, Integer.MIN_VALUE));
    atlas.put("/setting/PermissionActivity", RouteMeta.build(RouteType.ACTIVITY, PermissionActivity.class, "/setting/permissionactivity", "setting", null, -1, Integer.MIN_VALUE));
    // SettingActivity shares its group name with the others here; the group string "setting" also
    // matches the first segment of every key in this file.
    atlas.put("/setting/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/setting/settingactivity", "setting", null, -1, Integer.MIN_VALUE));
  }
}
