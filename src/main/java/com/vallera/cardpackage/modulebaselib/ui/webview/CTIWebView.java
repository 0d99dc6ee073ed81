package com.vallera.cardpackage.modulebaselib.ui.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;

import bridge.JsBridge;
import intercept.WebInterceptor;

/**
 * The app's web view. URLs the page navigates to go to the interceptor that claims them (see
 * WebInterceptor); the others load normally. Page events go to the listeners.
 */
public class CTIWebView extends WebView {
    private volatile WebInterceptor intercept;
    private WebViewClientListener webViewClientListener;
    private WebChromeClientListener webChromeClientListener;
    private Activity activity;

    public CTIWebView(Context context) {
        super(context);
        init();
    }

    public CTIWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CTIWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        setWebViewClient(new CTIWebViewClient());
        setWebChromeClient(new CTIWebChromeClient());
    }

    /**
     * Null removes the interceptor, and every URL loads normally.
     */
    public void setIntercept(WebInterceptor intercept) {
        this.intercept = intercept;
    }

    public void setWebViewClientListener(WebViewClientListener listener) {
        this.webViewClientListener = listener;
    }

    public void setWebChromeClientListener(WebChromeClientListener listener) {
        this.webChromeClientListener = listener;
    }

    /**
     * Lets the page send a JSON string to the app through the JsBridge object (window
     * JsBridge.NAME). The callback runs on the main thread, posted through host. A null callback
     * removes the bridge.
     */
    public void setJsCallback(View host, JsCallback callback) {
        removeJavascriptInterface(JsBridge.NAME);
        if (callback != null) {
            addJavascriptInterface(new JsBridge(host, callback), JsBridge.NAME);
        }
    }

    /**
     * The activity showing this view; it is finished when the page closes its window.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * True when the URL went to the interceptor, which then decides what is shown.
     */
    private boolean overrideUrlLoading(WebView view, String url) {
        WebInterceptor interceptor = intercept;
        if (interceptor == null || url == null
                || interceptor.getLoadMode() != WebInterceptor.LOAD_MODE_INTERCEPT
                || !claims(interceptor, url)) {
            return false;
        }
        interceptor.shouldOverrideUrlLoading(view, url);
        return true;
    }

    private static boolean claims(WebInterceptor interceptor, String url) {
        List<String> filters = interceptor.getUrlFilters();
        if (filters == null || filters.isEmpty()) {
            return true;
        }
        for (String filter : filters) {
            if (filter != null && url.startsWith(filter)) {
                return true;
            }
        }
        return false;
    }

    private void runScripts(WebView view) {
        WebInterceptor interceptor = intercept;
        List<String> scripts = interceptor == null ? null : interceptor.getScripts();
        if (scripts == null) {
            return;
        }
        for (String script : scripts) {
            if (script != null && !script.isEmpty()) {
                view.evaluateJavascript(script, null);
            }
        }
    }

    private class CTIWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Navigations inside frames stay with the page.
            if (!request.isForMainFrame()) {
                return false;
            }
            return overrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return overrideUrlLoading(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            WebInterceptor interceptor = intercept;
            if (interceptor != null) {
                WebResourceResponse response = interceptor.shouldInterceptRequest(request.getUrl().toString());
                if (response != null) {
                    return response;
                }
            }
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (webViewClientListener != null) {
                webViewClientListener.onPageStarted(view, url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            runScripts(view);
            if (webViewClientListener != null) {
                webViewClientListener.onPageFinished(view, url);
            }
        }
    }

    private class CTIWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (webViewClientListener != null) {
                webViewClientListener.onReceivedTitle(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (webChromeClientListener != null) {
                webChromeClientListener.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Page events of the web view client, on the main thread.
     */
    public interface WebViewClientListener {
        void onReceivedTitle(String title);

        void onPageStarted(WebView webView, String url);

        void onPageFinished(WebView webView, String url);
    }

    /**
     * Loading progress of the page, 0 to 100, on the main thread.
     */
    public interface WebChromeClientListener {
        void onProgressChanged(WebView webView, int newProgress);
    }

    /**
     * Receives the JSON string the page sent through JsBridge.
     */
    public interface JsCallback {
        void onResult(String json);
    }
}
