/*
 * Loads promotional web pages in the shared web view and steers each navigation. The interceptor
 * first asks MiniGameManager whether the url belongs to a web mini game; if it does, it opens
 * GameWebActivity, or closes this page when one is already in the stack, and stops. Otherwise
 * weixin pay links and other non-http schemes go out as ACTION_VIEW intents, one promotion deep
 * link is dropped, and http and https links load in place with a Referer header. Rotation
 * permission comes from the KEY_WEB_NEED_SENSOR extra, read in onPreCreate and again on each new
 * intent.
 */
package com.vallera.cardpackage.modulemain.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vallera.cardpackage.modulebaselib.model.MiniGameModel;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.ui.activity.WebActivity;
import com.vallera.cardpackage.modulebaselib.ui.webview.CTIWebView;
import com.vallera.cardpackage.modulebaselib.utils.ActivityStackUtil;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.ToastUtils;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulemain.model.MiniGameManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import logging.Logger;
import intercept.WebInterceptor;
import strings.StringIds;

@Route(path = "/main/PromotionWebActivity")
public class PromotionWebActivity extends WebActivity<BaseViewModel> {

    private String url2 = "";
    /**
     * Starts as true, but onPreCreate overwrites it from the intent, where a missing extra means
     * false.
     */
    boolean sensorEnabled = true;

    private void setOrientationLocked(boolean locked) {
        // true allows sensor-driven rotation; false pins the screen to portrait.
        setRequestedOrientation(locked ? ActivityInfo.SCREEN_ORIENTATION_SENSOR : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    private void setUrlInterceptor(CTIWebView webView) {
        WebInterceptor intercept = new WebInterceptor() {
            @Override
            public List getUrlFilters() {
                return null;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(String url) {
                return null;
            }

            @Override
            public int getLoadMode() {
                return 1;
            }

            @Override
            public void shouldOverrideUrlLoading(WebView view, String url) {
                Map map = new HashMap();
                Matcher matcher = Pattern.compile("(?<!/)/(?!/)").matcher(url);
                Logger.info("PromotionWebActivity", "shouldOverrideUrlLoading url: " + url);
                // Runs before anything else, so a game url is never loaded here and never gets a
                // Referer.
                if (tryOpenMiniGame(url)) {
                    return;
                }
                if (url.contains("referer=")) {
                    String substring = url.split("referer=", -1)[1];
                    map.put("Referer", substring.split("&")[0]);
                } else {
                    map.put("Referer", PromotionWebActivity.this.url);
                }
                // ACTION_VIEW hands the pay link to an installed app; if none claims it, the
                // exception is caught and a toast shown.
                if (url.startsWith("weixin://wap/pay?")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        PromotionWebActivity.this.startActivity(intent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.getInstance().show(PromotionWebActivity.this.getApplicationContext(),
                                "No Wechat");
                        return;
                    }
                } else if (url.startsWith("carind://cti/promotion/PromotionWebActivity")) {
                    return;
                } else {

                    if (url.startsWith("http")) {
                        // Covers both http and https, loading in place with the Referer map.
                        view.loadUrl(url, map);
                        return;
                    } else {
                        if (url.startsWith("http")) {
                            Logger.debug("PromotionWebActivity", "ignore url: " + url);
                            return;
                        }
                        // Remaining schemes, such as tel: or another app's link, go to any app
                        // registered for them; with no handler, the catch shows a toast.
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(Uri.parse(url));
                            PromotionWebActivity.this.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.getInstance().show(PromotionWebActivity.this.getApplicationContext(),
                                    "No Application");
                        }
                    }
                }
            }

        };
        webView.setIntercept(intercept);
    }

    private boolean tryOpenMiniGame(String url) {
        // An empty url is never treated as a game.
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        MiniGameModel miniGameModel = MiniGameManager.INSTANCE.findByWebUrl(url);
        Logger.debug("PromotionWebActivity", "tryOpenMiniGame url: " + url);
        Logger.debug("PromotionWebActivity", "tryOpenMiniGame miniGameModel: " + miniGameModel);
        // An unknown url, or a model that is not a web game, returns false so normal handling
        // continues.
        if (miniGameModel == null || !miniGameModel.isWebMiniGame()) {
            return false;
        }
        // With a game screen already in the stack, this page just closes instead of opening a
        // second one; the matched game url is not passed on.
        if (ActivityStackUtil.hasActivity(GameWebActivity.class)) {
            finish();
        } else {
            // Horizontal games request SENSOR_LANDSCAPE and others UNSPECIFIED, which
            // GameWebActivity leaves unapplied; the model's own webUrl is loaded, not the
            // intercepted url.
            RouterManger.getInstance()
                    .build("/games/miniGameWeb")
                    .withInt("EXTRA_SCREEN_ORIENTATION",
                            miniGameModel.isHorizontal
                                    ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                                    : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .withString("EXTRA_WEB_URL", miniGameModel.webUrl)
                    .navigation();
        }
        // true tells the interceptor the navigation has been handled.
        return true;
    }

    @Override
    protected void setupWebView(CTIWebView webView) {
        super.setupWebView(webView);
        setUrlInterceptor(webView);
    }

    @Override
    protected Map getCookieMap() {
        // An empty token shows a session-expired toast, logs out and falls back to the base
        // class's map; otherwise the token goes under both token and session_token.
        String token = UserInfoConfig.getInstance().getUserEntity().getToken();
        if (StringUtils.isEmpty(token)) {
            ToastUtils.getInstance().show(this, getString(StringIds.sessionExpired));
            UserInfoConfig.getInstance().logout();
            return super.getCookieMap();
        }
        Map<String, String> requestHeaderMap = new HashMap<String, String>() {
        };
        requestHeaderMap.put("token", token);
        requestHeaderMap.put("session_token", token);
        return requestHeaderMap;
    }

    @Override
    public void onPreCreate() {
        super.onPreCreate();
        // A missing extra gives false, so rotation is off unless the launcher asks for it.
        sensorEnabled = getIntent().getBooleanExtra("KEY_WEB_NEED_SENSOR", false); // 是否接受传感器旋转
    }

    @Override
    protected boolean isLandscapeAllowed() {
        // Reports the intent flag to the base class as its landscape permission.
        return sensorEnabled;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The new intent's flag is applied straight away: true frees rotation to the sensor, false
        // or a missing extra locks portrait.
        sensorEnabled = intent.getBooleanExtra("KEY_WEB_NEED_SENSOR", false);
        setOrientationLocked(sensorEnabled);
    }
}
