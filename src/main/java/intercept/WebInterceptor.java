package intercept;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.util.List;

/**
 * Takes over URLs of a CTIWebView (CTIWebView.setIntercept). Screens name the same four hooks
 * differently, so each hook has several names; an implementation overrides one name of each and
 * the default methods lead the others to it. web.WebInterceptor is this type under the name the
 * login and payment screens import.
 */
public interface WebInterceptor {
    /**
     * Load mode: the web view hands the URLs this interceptor claims to it and does not load them
     * itself.
     */
    int LOAD_MODE_INTERCEPT = 1;
    /**
     * Load mode: the web view loads every URL itself; the interceptor only answers resource
     * requests.
     */
    int LOAD_MODE_DEFAULT = 0;

    /**
     * URL prefixes this interceptor claims. Null or empty claims every URL.
     */
    default List<String> getUrlFilters() {
        return getInterceptUrls();
    }

    /**
     * Other name of getUrlFilters.
     */
    default List<String> getInterceptUrls() {
        return null;
    }

    /**
     * One of the LOAD_MODE_ values.
     */
    default int getLoadMode() {
        return getInterceptType();
    }

    /**
     * Other name of getLoadMode.
     */
    default int getInterceptType() {
        return getPriority();
    }

    /**
     * Other name of getLoadMode.
     */
    default int getPriority() {
        return LOAD_MODE_INTERCEPT;
    }

    /**
     * Answers a resource request of the page (called off the main thread). Null lets the web view
     * fetch it.
     */
    default WebResourceResponse shouldInterceptRequest(String url) {
        return interceptRequest(url);
    }

    /**
     * Other name of shouldInterceptRequest.
     */
    default WebResourceResponse interceptRequest(String url) {
        return shouldIntercept(url);
    }

    /**
     * Other name of shouldInterceptRequest.
     */
    default WebResourceResponse shouldIntercept(String url) {
        return null;
    }

    /**
     * Takes over a claimed URL the page navigates to; the web view does not load it, so the
     * implementation loads it itself if it should be shown.
     */
    default void shouldOverrideUrlLoading(WebView view, String url) {
        onUrlLoading(view, url);
    }

    /**
     * Other name of shouldOverrideUrlLoading.
     */
    default void onUrlLoading(WebView view, String url) {
        handleUrl(view, url);
    }

    /**
     * Other name of shouldOverrideUrlLoading. By default the URL is reported to onLoadUrl and then
     * loaded in the same view.
     */
    default void handleUrl(WebView view, String url) {
        onLoadUrl(view, url);
        view.loadUrl(url);
    }

    /**
     * Told about a claimed URL just before it loads normally, for an interceptor that only watches
     * the navigation (it does not override the take-over hooks above).
     */
    default void onLoadUrl(WebView view, String url) {
    }

    /**
     * JavaScript run in every page when it has finished loading. Null runs none.
     */
    default List<String> getScripts() {
        return null;
    }
}
