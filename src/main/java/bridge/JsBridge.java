package bridge;

import android.view.View;
import android.webkit.JavascriptInterface;

import com.vallera.cardpackage.modulebaselib.ui.webview.CTIWebView;

/**
 * The two directions between the app and a page: the page calls window.CTIJsBridge.postMessage
 * with a JSON string (see CTIWebView.setJsCallback), and the app calls a global function of the
 * page with callJsFunction.
 */
public class JsBridge {
    /**
     * Name of the bridge object in the page's window.
     */
    public static final String NAME = "CTIJsBridge";

    private final View host;
    private final CTIWebView.JsCallback callback;

    public JsBridge(View host, CTIWebView.JsCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    /**
     * Called by the page on a bridge thread; the callback is posted to the main thread.
     */
    @JavascriptInterface
    public void postMessage(String json) {
        host.post(() -> callback.onResult(json));
    }

    /**
     * Calls window[function]() in the page when the page defines it; otherwise nothing happens.
     */
    public static void callJsFunction(CTIWebView webView, String function) {
        String script = "if(typeof window." + function + "==='function'){window." + function + "();}";
        webView.post(() -> webView.evaluateJavascript(script, null));
    }
}
