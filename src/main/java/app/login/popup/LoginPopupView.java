package app.login.popup;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import app.ui.binding2.WebViewBinding;

import com.vallera.cardpackage.modulebaselib.ui.webview.CTIWebView;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;
import com.vallera.cardpackage.modulelogin.viewmodel.LoginViewModel;

import java.util.List;

import logging.Logger;

import loginres.LoginStrings;
import loginres.LoginStyles;

import web.WebInterceptor;

public class LoginPopupView {

    private WebViewBinding binding;
    private PopupWindow popupWindow;

    /**
     * Built when the instance is created, so the labels are those the string resources give at
     * that moment.
     */
    private String loginUrl = "file:///android_asset/h5/login.html?"
            + "title=" + UiUtils.getStringById(LoginStrings.title)
            + "&email=" + UiUtils.getStringById(LoginStrings.email)
            + "&pd=" + UiUtils.getStringById(LoginStrings.password)
            + "&signin=" + UiUtils.getStringById(LoginStrings.sign_in)
            + "&or=" + UiUtils.getStringById(LoginStrings.or);

    private ViewGroup parent;
    private LoginViewModel viewModel;
    private Fragment fragment;

    public LoginPopupView(ViewGroup parent, Fragment fragment, LoginViewModel viewModel) {
        this.parent = parent;
        this.fragment = fragment;
        this.viewModel = viewModel;
        show();
    }

    private void setupIntercept(CTIWebView view) {
        // Null from shouldIntercept and getScripts means this interceptor supplies no responses
        // and no scripts of its own.
        view.setIntercept(new WebInterceptor() {
            @Override
            public WebResourceResponse shouldIntercept(String url) {
                return null;
            }

            @Override
            public void handleUrl(WebView view, String url) {
                // The query may carry login credentials, so it stays out of the log.
                int queryStart = url.indexOf('?');
                Logger.log("PopLoginH5View", "handleUrl url " + (queryStart < 0 ? url : url.substring(0, queryStart)));
                // Only URLs with this prefix are acted on; any other navigation is just logged.
                if (url.startsWith("carind://cti/login/LoginActivity")) {
                    Uri uri = Uri.parse(url);
                    String action = uri.getQueryParameter("action");
                    if ("login".equals(action)) {
                        // The page sends the email as name and the password as pd.
                        String email = uri.getQueryParameter("name");
                        String passwrod = uri.getQueryParameter("pd");
                        viewModel.midasBuyLogin(email, passwrod);
                    } else if ("google_login".equals(action)) {
                        // Google sign-in is given the hosting activity, while Facebook login below
                        // is given the fragment itself.
                        viewModel.googleSign(fragment.getActivity());
                    } else if ("fb_login".equals(action)) {
                        viewModel.fbLogin(fragment);
                    } else if ("close".equals(action)) {
                        // An unknown or missing action does nothing.
                        dismiss();
                    }
                }
            }

            @Override
            public List getScripts() {
                return null;
            }

            @Override
            public int getPriority() {
                return 1;
            }
        });
    }


    private void loadUrl(String url) {
        binding.webView.loadUrl(url);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void show() {
        // Inflated without attaching to parent, which only supplies the context and layout params;
        // each call to show replaces binding and popupWindow.
        binding = WebViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(false);
        // Focusable so the page's input fields can take keyboard input; outside touches do not
        // dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(LoginStyles.dialog_anim);
        // With clipping off the window may extend beyond the screen bounds.
        popupWindow.setClippingEnabled(false);
        loadUrl(loginUrl);
        setupIntercept(binding.webView);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void setDismissListener(PopupWindow.OnDismissListener listener) {
        // Replaces any earlier listener on the current popup; a later show creates a new popup
        // without it.
        popupWindow.setOnDismissListener(listener);
    }
}
