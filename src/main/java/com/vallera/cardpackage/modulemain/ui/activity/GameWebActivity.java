/*
 * Runs a web game inside the shared web activity in immersive full screen, with an orientation
 * taken from the launching intent. The setupWebView override stores the web view, binds the
 * payment callback, enables multiple windows, installs a URL interceptor and hides the top bar.
 * The interceptor judges each navigation: weixin pay links go to an external app, one promotion
 * deep link is dropped, http and https links load in place with a Referer header, and other
 * schemes are ignored. getCookieMap supplies the login token for requests and logs the user out
 * when none is stored.
 */
package com.vallera.cardpackage.modulemain.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vallera.cardpackage.modulebaselib.ResStrings;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.ui.activity.WebActivity;
import com.vallera.cardpackage.modulebaselib.ui.webview.CTIWebView;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.ToastUtils;
import com.vallera.cardpackage.modulemain.viewmodel.CardInfoViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import logging.Logger;
import intercept.WebInterceptor;

@Route(path = "/games/miniGameWeb")
public class GameWebActivity extends WebActivity<CardInfoViewModel> {

    private static final String TAG = "GameWebActivity";
    /**
     * Kept from setupWebView so finish can detach the chrome-client listener; null until
     * setupWebView has run.
     */
    private CTIWebView webView;


    private void applyScreenOrientation(Intent intent) {
        if (intent == null) {
            return;
        }
        // A missing extra yields UNSPECIFIED, which leaves the current orientation alone; a
        // horizontal game launched from PromotionWebActivity arrives with SENSOR_LANDSCAPE,
        // locking the screen sideways while still letting the sensor flip it.
        int orientation = intent.getIntExtra("EXTRA_SCREEN_ORIENTATION", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        if (orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            setRequestedOrientation(orientation);
        }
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
                Logger.info(TAG, "shouldOverrideUrlLoading url: " + url);
                if (url.contains("referer=")) {
                    String substring = url.split("referer=", -1)[1];
                    map.put("Referer", substring.split("&")[0]);
                } else {
                    map.put("Referer", GameWebActivity.this.url);
                }
                // ACTION_VIEW passes the pay link to whichever installed app claims the scheme;
                // with none, startActivity throws, and the catch shows a toast instead.
                if (url.startsWith("weixin://wap/pay?")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        GameWebActivity.this.startActivity(intent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.getInstance().show(GameWebActivity.this.getApplicationContext(), "No Wechat");
                        return;
                    }
                } else if (url.startsWith("carind://cti/promotion/PromotionWebActivity")) {
                    return;
                } else {

                    // Matches both http and https; the map carries the Referer chosen above.
                    if (url.startsWith("http")) {
                        Logger.info(TAG, "Game loadUrl url: " + url);
                        view.loadUrl(url, map);
                        return;
                    } else {
                        // Any other scheme is only logged.
                        Logger.debug(TAG, "ignore url: " + url);
                        return;
                    }
                }
            }
        };
        webView.setIntercept(intercept);
    }

    @Override
    protected void setupWebView(CTIWebView webView) {
        // The base class configures the view first, and this class then adds to it.
        super.setupWebView(webView);

        this.webView = webView;
        bindPaymentCallback();
        // Lets a page open extra windows, which arrive as WebChromeClient callbacks rather than as
        // plain navigations.
        webView.getSettings().setSupportMultipleWindows(true);
        setUrlInterceptor(webView);
        setTopBarVisible(false);
    }

    @Override
    protected Map getCookieMap() {
        // An empty token shows a session-expired toast, logs out and falls back to the base
        // class's map; otherwise the same token goes under both token and session_token.
        String token = UserInfoConfig.getInstance().getUserEntity().getToken();
        if (StringUtils.isEmpty(token)) {
            ToastUtils.getInstance().show(this, getString(ResStrings.sessionExpired));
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
    }

    @Override
    public void finish() {
        Logger.debug(TAG, "finish: ");
        // Detaches the chrome-client listener before the base finish so web-view callbacks stop
        // reaching a closing activity; webView is set only by setupWebView, so that must have run.
        webView.setWebChromeClientListener(null);
        super.finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the launch orientation once the base setup is done.
        applyScreenOrientation(getIntent());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                // Hides both system bars; the transient-by-swipe behaviour lets a swipe bring them
                // back briefly, and the older-release path gets the same effect from
                // IMMERSIVE_STICKY.
                insetsController.hide(WindowInsets.Type.statusBars()|WindowInsets.Type.navigationBars());
                insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so later getIntent calls see the new extras; the orientation is
        // then re-applied, since a reused instance does not run onCreate again.
        setIntent(intent);
        applyScreenOrientation(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
