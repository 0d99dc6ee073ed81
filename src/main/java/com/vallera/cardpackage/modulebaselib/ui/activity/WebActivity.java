/*
 * Hosts a web page in a CTIWebView beneath a top bar with back, forward, refresh and close
 * buttons. initListeners inflates the layout, syncs cookies from getCookieMap and loads the URL
 * passed in the intent extras. The bar slides off the top edge when the soft keyboard appears or
 * the user swipes up, and slides back on the reverse. The panelVisible and animating flags, shared
 * by the layout listener and the touch handler, stop two animations from overlapping. Payment
 * outcomes reach the page in two ways: onActivityResult calls a success or fail JS function, and
 * bindPaymentCallback forwards results to the page on the main thread.
 */
package com.vallera.cardpackage.modulebaselib.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebView;

import databinding.ActivityWebBinding;
import com.vallera.cardpackage.modulebaselib.R;
import com.vallera.cardpackage.modulebaselib.network.ApiEndpoints;
import com.vallera.cardpackage.modulebaselib.ui.BaseMvvmActivity;
import com.vallera.cardpackage.modulebaselib.ui.webview.CTIWebView;
import com.vallera.cardpackage.modulebaselib.utils.ActivityUtils;
import com.vallera.cardpackage.modulebaselib.utils.DisplayHelper;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import listener.OnMultiClickListener;
import bridge.JsBridge;

import java.util.HashMap;
import java.util.Map;

public class WebActivity<T extends BaseViewModel> extends BaseMvvmActivity<T> {

    protected ActivityWebBinding binding;
    /**
     * Starts true because the bar is laid out in place with no translation.
     */
    private boolean panelVisible = true;
    /**
     * While true, hide and show requests are dropped rather than queued; the animation's end
     * action clears it.
     */
    private boolean animating = false;
    /**
     * Cached bar height, still 0 until the posted measurement runs; hidePanel then reads the live
     * height instead.
     */
    private int panelHeight = 0;
    private DisplayHelper helper;
    /**
     * Any other result code, including RESULT_CANCELED (0), is reported to the page as a failure.
     */
    public static int paySuccessCode = 1;

    /**
     * Reference Y for swipe detection, moved forward after each swipe that triggers.
     */
    private float touchStartY;
    private int touchSlop;

    // 软键盘是否显示
    private boolean keyboardVisible = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new DisplayHelper(this);
        ActivityUtils.init(this);
        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The layout is inflated here, not in onCreate, so every other method that touches binding
        // needs this to have run first.
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Posting waits until the bar has been laid out, so getHeight returns its real size rather
        // than 0.
        binding.topBar.post(this::updatePanelHeight);
        setupLayoutListener();
        // 状态栏处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 及更高版本
            getWindow().getInsetsController().show(WindowInsets.Type.statusBars());
        } else {
            // Android 11 以下版本
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setupWebView(binding.webView);
        // With no extras, url stays null and no page is loaded.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            url = extras.getString("EXTRA_WEB_URL");
            // Cookies are set before loadUrl so the first request already carries them.
            syncCookies();
            binding.webView.loadUrl(url);
        }
        // Shows the back and forward icons for the initial history; they are refreshed again after
        // each load finishes.
        updateNavigationButtons();
        binding.closeButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                finish();
            }
        });
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.forwardButton.setOnClickListener(this::onForwardClick);
        binding.refreshButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                binding.webView.reload();
            }
        });
        // Only onPageFinished acts, because the history that canGoBack and canGoForward read
        // changes once a load completes.
        binding.webView.setWebViewClientListener(new CTIWebView.WebViewClientListener() {
            @Override
            public void onReceivedTitle(String url) {
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                updateNavigationButtons();
            }

            @Override
            public void onPageStarted(WebView webView, String url) {
            }
        });
        setupTouchListener();
    }

    private void setupLayoutListener() {
        final View rootView = binding.getRoot();
        // Runs on every layout pass, including the window resize caused by the keyboard.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> checkKeyboardVisibility(rootView));
    }

    private void setupTouchListener() {
        binding.webView.setOnTouchListener(this::onTouchSwipe);
    }

    /**
     * Only the key-down of BACK is consumed and handed to handleBack; all other key events return
     * false and keep normal dispatch.
     */
    protected void setupWebView(CTIWebView webView) {
        // 开启硬件加速
        getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        webView.setActivity(this);
        webView.setOnKeyListener(
                new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                            handleBack();
                            return true;
                        }
                        return false;
                    }
                });
    }

    /**
     * Leaves the page history one step at a time and closes the screen only when there is no
     * history left.
     */
    protected void handleBack() {
        updateNavigationButtons();
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Unlike handleBack, this never closes the screen when there is no history.
     */
    private void onBackClick(View v) {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        }
        updateNavigationButtons();
    }

    private void onForwardClick(View v) {
        if (binding.webView.canGoForward()) {
            binding.webView.goForward();
        }
        updateNavigationButtons();
    }

    private void updatePanelHeight() {
        panelHeight = binding.topBar.getHeight();
    }

    // 布局监听，用于检测软键盘的显示和隐藏
    private void checkKeyboardVisibility(View rootView) {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        // Example: root height 2000 and visible bottom 1200 give 800 > 300 (15%), so the keyboard
        // counts as shown; a bottom of 1940 gives 60, which a navigation bar can account for, so
        // it does not.
        int screenHeight = rootView.getRootView().getHeight();
        int keypadHeight = screenHeight - r.bottom;

        boolean isKeyboardVisible = keypadHeight > screenHeight * 0.15f;
        // Layout fires often, so only transitions go on to animate the bar.
        if (isKeyboardVisible == keyboardVisible) {
            return;
        }

        keyboardVisible = isKeyboardVisible;
        if (keyboardVisible) {
            hidePanel();
        } else {
            showPanel();
        }
    }

    // 隐藏控制栏
    private void hidePanel() {
        if (!panelVisible || animating) {
            return;
        }
        // A negative translation equal to the bar's height moves it just above the top edge.
        animatePanel(-(panelHeight > 0 ? panelHeight : binding.topBar.getHeight()), false);
    }

    // 显示控制栏
    private void showPanel() {
        if (panelVisible || animating) {
            return;
        }
        animatePanel(0f, true);
    }

    private void animatePanel(float translation, boolean visibleAfter) {
        animating = true;
        binding
                .topBar
                .animate()
                .translationY(translation)
                .setDuration(220)
                .withEndAction(() -> onAnimationEnd(visibleAfter))
                .start();
    }

    /**
     * panelVisible changes only when the animation ends, so during the slide it still holds the
     * starting state.
     */
    private void onAnimationEnd(boolean visibleAfter) {
        animating = false;
        panelVisible = visibleAfter;
    }

    /**
     * Example with touchSlop 24: down at y=500, move to 470 gives -30, which hides the bar and
     * resets the reference to 470; a later move to 500 gives +30 and shows it again. It returns
     * false so the WebView still scrolls.
     */
    private boolean onTouchSwipe(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = event.getY() - touchStartY;
                if (Math.abs(deltaY) > touchSlop) {
                    if (deltaY > 0) {
                        showPanel();
                    } else {
                        hidePanel();
                    }
                    touchStartY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the reference so a stale value cannot carry into the next gesture.
                touchStartY = 0f;
                break;
        }
        return false;
    }

    private void updateNavigationButtons() {
        binding.backButton.setBackgroundResource(
                binding.webView.canGoBack()
                        ? R.drawable.server_icon_back_check
                        : R.drawable.server_icon_back_uncheck);
        binding.forwardButton.setBackgroundResource(
                binding.webView.canGoForward()
                        ? R.drawable.server_icon_forward_check
                        : R.drawable.server_icon_forward_uncheck);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown.
        binding.webView.destroy();
        super.onDestroy();
    }

    // 通知 js 支付结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == paySuccessCode) {
            JsBridge.callJsFunction(
                    binding.webView,
                    "dookeepPaySuccessNotify"
            );
        } else {
            JsBridge.callJsFunction(
                    binding.webView,
                    "dookeepPayFailNotify"
            );
        }
    }

    // 设置控制栏是否可见
    public void setTopBarVisible(boolean visible) {
        // Changes visibility only; panelVisible and the bar's translation are left as they are.
        binding.topBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The default empty map makes syncCookies return early unless a subclass supplies entries.
     */
    protected Map getCookieMap() {
        return new HashMap();
    }

    /**
     * Each entry with a non-empty key and value becomes a "key=value" cookie for
     * ApiEndpoints.domainSuffix; keys and values are cast to String. flush writes the cookies to
     * persistent storage.
     */
    private void syncCookies() {
        Map cookieMap = getCookieMap();
        if (cookieMap == null || cookieMap.size() == 0) {
            return;
        }

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (Object objKey : cookieMap.keySet()) {
            String key = (String) objKey;
            String value = (String) cookieMap.get(objKey);
            if (StringUtils.isEmpty(key) || StringUtils.isEmpty(value)) {
                continue;
            }
            android.webkit.CookieManager.getInstance().setCookie(ApiEndpoints.domainSuffix, key + "=" + value);
        }
        cookieManager.flush();
    }

    public String url;

    // 注册支付结果回调
    public void bindPaymentCallback() {
        // Needs binding, so call it only after initListeners; results from the WebView then go to
        // dispatchPaymentResult.
        binding.webView.setJsCallback(binding.getRoot(), this::dispatchPaymentResult);
    }

    /**
     * 将支付结果回传给 H5，在主线程执行。
     */
    private void dispatchPaymentResult(String resultJson) {
        // An empty result still reaches the page, as an empty object.
        final String payload = StringUtils.isEmpty(resultJson) ? "{}" : resultJson;
        Runnable invoke = () -> invokePaymentCallback(payload);
        // WebView calls must happen on the UI thread, so a call from another thread is posted to
        // the WebView's queue.
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            invoke.run();
        } else {
            binding.webView.post(invoke);
        }
    }

    /**
     * 通过 evaluateJavascript 调用 H5 回调，优先寻找 window.onPaymentCallback。
     */
    private void invokePaymentCallback(String payload) {
        // The payload is spliced in as a JavaScript expression, not a quoted string, so it must be
        // a valid literal such as a JSON object. Without window.onPaymentCallback it is sent with
        // postMessage instead, and errors are only logged to the console.
        String script = "try{"
                + "if(window.onPaymentCallback){window.onPaymentCallback(" + payload + ");}"
                + "else{window.postMessage(" + payload + ",'*');}"
                + "}catch(e){console.log('payment callback error',e);}";
        // The script's return value is not needed, so no result callback is passed.
        binding.webView.evaluateJavascript(script, null);
    }
}
