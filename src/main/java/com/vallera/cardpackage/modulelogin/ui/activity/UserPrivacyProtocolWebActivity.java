/*
 * Shows the user agreement in the shared web activity on a white background. Its interceptor,
 * given priority 1, sends mailto links that end with the mail suffix to the system through an
 * ACTION_VIEW intent. Every other URL is loaded in the same WebView.
 */
package com.vallera.cardpackage.modulelogin.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vallera.cardpackage.modulebaselib.ui.activity.WebActivity;
import com.vallera.cardpackage.modulebaselib.ui.webview.CTIWebView;

import java.util.List;

import web.WebInterceptor;

/**
 * 用户协议页面
 */
@Route(path = "/login/UserPrivacyProtocolWebActivity")
public class UserPrivacyProtocolWebActivity extends WebActivity {

    private void setupIntercept(CTIWebView webView) {
        webView.setIntercept(new WebInterceptor() {
            @Override
            public void onUrlLoading(WebView view, String url) {
                url.startsWith("carind://cti/user/UserPrivacyProtocolWebActivity");
                // Both conditions must hold. A mailto link with any other ending falls to the else
                // branch and is loaded in the WebView.
                if (url.startsWith("mailto:") && url.endsWith("mail.example")){
                    // 如果不是本身的URL 就判断 是否是邮箱地址 邮箱地址跳转系统处理
                    Intent data = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // startActivity is called on the WebView's context, so it depends on that
                    // context being able to launch activities.
                    view.getContext().startActivity(data);
                } else {
                    view.loadUrl(url);
                }
            }

            @Override
            public int getPriority() {
                return 1;
            }

            @Override
            public WebResourceResponse interceptRequest(String url) {
                return null;
            }

            @Override
            public List getInterceptUrls() {
                return null;
            }
        });

    }

    @Override
    protected void setupWebView(CTIWebView webView) {
        // The base setup runs first, then the white background and the interceptor are applied on
        // top of it.
        super.setupWebView(webView);
        webView.setBackgroundColor(Color.WHITE);
        setupIntercept(webView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWebViewBackground();
    }

    private void setWebViewBackground() {
        // binding is inherited from WebActivity. Both null checks keep this call harmless if the
        // base class has not inflated a layout yet.
        if (binding != null && binding.getRoot() != null) {
            binding.getRoot().setBackgroundColor(Color.WHITE);
        }
    }
}
