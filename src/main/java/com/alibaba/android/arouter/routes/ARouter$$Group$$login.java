/*
 * Fills the path table passed in with the five activity routes of the login group, one put per
 * screen. Each key is "/login/" plus the target class's simple name, and each RouteMeta holds that
 * class, a lowercased copy of the path, the group "login", no parameter types, and the same
 * trailing -1 and Integer.MIN_VALUE. ARouter$$Root$$moduleLogin hands out this class under the
 * name "login", which matches the group string in every entry here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vallera.cardpackage.modulelogin.ui.activity.BindContactActivity;
import com.vallera.cardpackage.modulelogin.ui.activity.EmailVerifyActivity;
import com.vallera.cardpackage.modulelogin.ui.activity.LoginActivity;
import com.vallera.cardpackage.modulelogin.ui.activity.TokenLoginActivity;
import com.vallera.cardpackage.modulelogin.ui.activity.UserPrivacyProtocolWebActivity;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any earlier value, so another put with this same key into the same table
    // would overwrite this entry or be overwritten by it, depending on which runs last.
    atlas.put("/login/BindContactActivity", RouteMeta.build(RouteType.ACTIVITY, BindContactActivity.class, "/login/bindcontactactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/EmailVerifyActivity", RouteMeta.build(RouteType.ACTIVITY, EmailVerifyActivity.class, "/login/emailverifyactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/loginactivity", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/TokenLoginActivity", RouteMeta.build(RouteType.ACTIVITY, TokenLoginActivity.class, "/login/tokenloginactivity", "login", null, -1, Integer.MIN_VALUE));
    // The stored path is the key in lower case, /login/userprivacyprotocolwebactivity here, while
    // the key itself keeps the class's mixed casing.
    atlas.put("/login/UserPrivacyProtocolWebActivity", RouteMeta.build(RouteType.ACTIVITY, UserPrivacyProtocolWebActivity.class, "/login/userprivacyprotocolwebactivity", "login", null, -1, Integer.MIN_VALUE));
  }
}
