/*
 * Runs a 3-D Secure challenge in a full-screen popup. show3DSChallenge posts an MD, TermUrl and
 * PaReq form to the response's action URL in a WebView while a loading animation and a progress
 * bar are shown. Page progress fills the first half of the bar; at 100, the title texts fade and a
 * worker thread fills the rest before the loading views are hidden. An interceptor watches loaded
 * URLs and, for one with the expected prefix, passes its redirectResult and the stored order id to
 * queryThreed. Close dismisses the popup, then notifies the optional listener.
 */
package payment.popup;

import res.LayoutIds;
import res.StyleIds;
import res.ViewIds;

import android.animation.Animator;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vallera.cardpackage.modulebaselib.ui.webview.CTIWebView;
import com.vallera.cardpackage.modulebaselib.utils.AnimationUtil;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.LayoutListener;
import com.vallera.cardpackage.modulepay.model.response.PaymentRes;
import com.vallera.cardpackage.modulepay.viewmodel.ThreddD1ViewModel;

import logging.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.libpag.PAGFile;
import org.libpag.PAGView;

import executor.AppExecutor;
import web.WebInterceptor;

public class ThreeDSecureView {
    private CTIWebView webView;
    private TextView loadingTitle;
    private TextView loadingSubtitle;
    private ProgressBar progressBar;
    private PAGView loadingView;
    private View statusView;
    private View closeButton;
    private View anchorView;
    private android.widget.PopupWindow popupWindow;
    private android.view.View.OnClickListener closeListener;
    /**
     * Set by show3DSChallenge and read by the interceptor for the order id, so a matching URL
     * before any challenge would find it null.
     */
    private PaymentRes paymentRes;

    private ThreddD1ViewModel viewModel;
    private Fragment fragment;

    /**
     * Besides the settings, this installs the progress client and the interceptor. The interceptor
     * goes on the field this.webView, not on the parameter; they are the same view here because
     * configureWebView is called with this.webView.
     */
    private void applyWebViewSettings(WebView webView) {
        android.webkit.WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSaveFormData(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setOverScrollMode(2);
        webView.setScrollBarStyle(0);
        webView.setLayerType(2, null);
        webSettings.setLoadsImagesAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                // Page progress is scaled to half the bar: 60 sets 30 and 100 sets 50, which
                // leaves the second half to runProgressAnimation.
                ThreeDSecureView.this.updateProgress(50 * i / 100);
                // Each report of 100 calls onPageLoaded, so a page that reaches 100 again starts
                // another fade and another worker.
                if (i == 100) {
                    ThreeDSecureView.this.onPageLoaded();
                }
            }
        });

        this.webView.setIntercept(new WebInterceptor() {
            @Override
            public List getInterceptUrls() {
                return null;
            }

            @Override
            public WebResourceResponse interceptRequest(String url) {
                return null;
            }

            @Override
            public int getInterceptType() {
                return 1;
            }

            @Override
            public void onLoadUrl(WebView webView, String url) {
                // The 3DS result comes back as a redirect to the term URL
                if (url.startsWith("https://www.checkout.example")) {
                    Uri parse = Uri.parse(url);
                    parse.getScheme();
                    parse.getHost();
                    parse.getPath();
                    // getQueryParameter decodes the value and yields null if the parameter is
                    // absent; the value is passed on either way.
                    String queryParameter = parse.getQueryParameter("redirectResult");
                    Logger.error("Pop3DSecureView", "redirectResult: " + queryParameter+" orderId:"+paymentRes.data.orderId);
                    // Relies on paymentRes having been set by show3DSChallenge before this
                    // redirect arrives.
                    viewModel.queryThreed(queryParameter, paymentRes.data.orderId);
                }
            }
        });
    }

    /**
     * statusView is hidden together with the loading views.
     */
    private void setLoadingViewsInvisible() {
        this.loadingView.setVisibility(View.INVISIBLE);
        this.progressBar.setVisibility(View.INVISIBLE);
        this.loadingTitle.setVisibility(View.INVISIBLE);
        this.loadingSubtitle.setVisibility(View.INVISIBLE);
        this.statusView.setVisibility(View.INVISIBLE);
    }

    private void bindClicks() {
        this.closeButton.setOnClickListener(view -> onCloseClicked(view));
    }

    private void configureWebView(WebView webView) {
        applyWebViewSettings(webView);
    }

    /**
     * The listener attached to the returned animator only logs when the fade ends.
     */
    private void playFadeAnimation() {
        AnimationUtil.startFadeInOutAnimation(this.loadingTitle, this.loadingSubtitle, 1000)
                .addListener(new FadeAnimationListener(this));
    }

    private void hideLoadingViews() {
        this.setLoadingViewsInvisible();
    }

    // Runs on a background thread: fills the progress bar, then hides the loading views
    private void runProgressAnimation() {
        // Starts from the bar's current value, 50 once the page has loaded. From there, 50 steps
        // of 50 ms (about 2.5 s) take it to 99; the loop never sets 100.
        int progress = this.progressBar.getProgress();
        for (int i = progress; i < 100; i++) {
            SystemClock.sleep(50);
            this.updateProgress(i);
        }
        // View changes belong on the UI thread, so hiding is posted through the anchor view
        // instead of being done on this worker.
        this.anchorView.post(() -> hideLoadingViews());
        // The worker then sleeps a further 3000 ms before returning; nothing follows the sleep.
        SystemClock.sleep(3000);
    }

    /**
     * Dismissal happens first, then the optional listener is called with the same view.
     */
    private void onCloseClicked(View view) {
        dismiss();
        if (this.closeListener != null) {
            this.closeListener.onClick(view);
        }
    }

    /**
     * Called from the WebChromeClient callback. The fade is posted to the UI thread, and the slow
     * progress fill runs on AppExecutor so its sleeps do not block that thread.
     */
    private void onPageLoaded() {
        anchorView.post(() -> playFadeAnimation());
        AppExecutor.execute(() -> runProgressAnimation());
    }

    private void onSetupDone() {

    }

    /**
     * Returns "" when StringUtils.isEmpty accepts the input or when encoding throws. Otherwise it
     * returns the form-encoded value; for example, "a b&c" becomes "a+b%26c".
     */
    private String urlEncode(String autofillResultKey) {
        String urlEncode = "";
        if (!StringUtils.isEmpty(autofillResultKey)) {
            try {
                urlEncode = URLEncoder.encode(autofillResultKey, "utf-8");
            } catch (UnsupportedEncodingException e) {
                Logger.error("Pop3DSecureView", "postdata urlencode error oriStr:" + autofillResultKey);
                Logger.error("Pop3DSecureView", "postdata urlencode error stack:" + e.toString());
            }
        }
        return urlEncode;
    }

    /**
     * Creates the popup and every view the other methods use, so it runs from the constructor
     * before any of them.
     */
    private void initViews() {
        View inflate = LayoutInflater.from(this.anchorView.getContext()).inflate(LayoutIds.pop_3d_secure, null);
        this.popupWindow = new android.widget.PopupWindow(inflate, -1, -1);
        this.popupWindow.setOutsideTouchable(false);
        this.popupWindow.setFocusable(true);
        this.popupWindow.setAnimationStyle(StyleIds.popup_anim);
        this.popupWindow.setSoftInputMode(16);
        this.loadingView = inflate.findViewById(ViewIds.pag_loading);
        this.progressBar = inflate.findViewById(ViewIds.progress_bar);
        this.loadingTitle = inflate.findViewById(ViewIds.tv_loading_title);
        this.loadingSubtitle = inflate.findViewById(ViewIds.tv_loading_subtitle);
        this.statusView = inflate.findViewById(ViewIds.view_status);
        this.webView = inflate.findViewById(ViewIds.web_view);
        this.closeButton = inflate.findViewById(ViewIds.btn_close);

        // If the asset fails to load, the loading view has no composition and everything else
        // works as normal.
        PAGFile pagFile = PAGFile.Load(this.anchorView.getContext().getAssets(), "pag/loading_3ds.pag");
        if (pagFile != null) {
            loadingView.setComposition(pagFile.copyOriginal());
        }
        this.popupWindow.setClippingEnabled(false);
        bindClicks();
        configureWebView(this.webView);
        onSetupDone();
    }

    public ThreeDSecureView(View anchorView, ThreddD1ViewModel viewModel, Fragment fragment) {
        this.anchorView = anchorView;
        this.viewModel = viewModel;
        this.fragment = fragment;
        initViews();
    }

    public void dismiss() {
        this.popupWindow.dismiss();
    }

    public void setCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    public void updateProgress(int progress) {
        this.progressBar.setProgress(progress);
    }

    /**
     * Does nothing, not even show the popup, unless action.data and its md are non-null. termUrl
     * and paReq are not checked and encode to "" when empty.
     */
    public void show3DSChallenge(PaymentRes paymentRes) {
        if (paymentRes.data.action.data != null && paymentRes.data.action.data.md != null) {
            this.popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
            loadingView.setRepeatCount(1);
            loadingView.setProgress(0);
            loadingView.play();
            // Stored before the post so the interceptor can read the order id as soon as redirects
            // start.
            this.paymentRes = paymentRes;
            // Builds a body such as MD=…&TermUrl=…&PaReq=…. Each value is URL-encoded, so the body
            // is ASCII and getBytes gives the same bytes in any default charset.
            StringBuilder sb = new StringBuilder();
            sb.append("MD=");
            sb.append(urlEncode(paymentRes.data.action.data.md));
            sb.append("&TermUrl=");
            sb.append(urlEncode(paymentRes.data.action.data.termUrl));
            sb.append("&PaReq=");
            sb.append(urlEncode(paymentRes.data.action.data.paReq));
            String sb2 = sb.toString();
            // postUrl sends that body as a POST request to action.url.
            webView.postUrl(paymentRes.data.action.url, sb2.getBytes());
            LayoutListener.attach(fragment.getActivity(), popupWindow.getContentView(), webView);
        }
    }

    /**
     * Inner class that keeps its own owner reference; only onAnimationEnd does anything, and it
     * just logs.
     */
    class FadeAnimationListener implements Animator.AnimatorListener {
        ThreeDSecureView owner;

        FadeAnimationListener(ThreeDSecureView owner) {
            this.owner = owner;
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {
            Log.e("Pop3DSecureView", "onAnimationEnd");
        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }

        @Override
        public void onAnimationStart(Animator animator) {

        }
    }
}
