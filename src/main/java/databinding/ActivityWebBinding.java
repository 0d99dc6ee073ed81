package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallera.cardpackage.modulebaselib.R;
import com.vallera.cardpackage.modulebaselib.ui.webview.CTIWebView;
import com.vallera.cardpackage.modulebaselib.ui.widget.ErrorView;

/**
 * View binding for R.layout.activity_web, the screen of WebActivity.
 */
public final class ActivityWebBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final CTIWebView webView;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final ErrorView errorView;

    /**
     * The control bar with the four buttons below.
     */
    @NonNull
    public final LinearLayout topBar;

    @NonNull
    public final View backButton;

    @NonNull
    public final View forwardButton;

    @NonNull
    public final ImageView refreshButton;

    @NonNull
    public final ImageView closeButton;

    private ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout contentView,
                               @NonNull CTIWebView webView, @NonNull ProgressBar loadingView,
                               @NonNull ErrorView errorView, @NonNull LinearLayout topBar,
                               @NonNull View backButton, @NonNull View forwardButton,
                               @NonNull ImageView refreshButton, @NonNull ImageView closeButton) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.webView = webView;
        this.loadingView = loadingView;
        this.errorView = errorView;
        this.topBar = topBar;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.refreshButton = refreshButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_web, null, false));
    }

    /**
     * Throws NullPointerException naming the first missing view. Throws ClassCastException if the
     * root is not a RelativeLayout.
     */
    @NonNull
    public static ActivityWebBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content_view;
            FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            id = R.id.web_view;
            CTIWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            id = R.id.loading_view;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.error_view;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            id = R.id.top_bar;
            LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            id = R.id.back_button;
            View backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.forward_button;
            View forwardButton = ViewBindings.findChildViewById(rootView, id);
            if (forwardButton == null) {
                break missingId;
            }
            id = R.id.refresh_button;
            ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshButton == null) {
                break missingId;
            }
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            return new ActivityWebBinding((RelativeLayout) rootView, contentView, webView, loadingView,
                    errorView, topBar, backButton, forwardButton, refreshButton, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
