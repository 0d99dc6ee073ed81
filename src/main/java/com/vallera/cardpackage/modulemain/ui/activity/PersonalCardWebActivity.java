package com.vallera.cardpackage.modulemain.ui.activity;

import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.ui.activity.WebActivity;
import com.vallera.cardpackage.modulebaselib.ui.webview.CTIWebView;
import com.vallera.cardpackage.modulebaselib.utils.ActivityStackUtil;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.ToastUtils;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;
import com.vallera.cardpackage.modulemain.viewmodel.CardInfoViewModel;
import com.vallera.cardpackage.modulepay.model.response.CardUnbindRes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logger;
import app.popup.ConfirmPopup;
import intercept.WebInterceptor;
import strings.StringIds;

@Route(path = "/main/PersonalCardWebActivity")
public class PersonalCardWebActivity extends WebActivity<CardInfoViewModel> {


    /**
     * Filled, together with the two fields below, from an unbind_card link and read by the popup
     * text, the unbind request and the result handler; empty until such a link arrives, and null
     * if the link lacks that parameter.
     */
    private String cardId = "";

    private String cardType = "";

    private String cardMask = "";

    /**
     * Kept in a field so its own button callbacks can dismiss it; replaced every time a
     * confirmation is shown.
     */
    private ConfirmPopup unbindPopup;

    /**
     * Ensures the LiveData observer is registered once; otherwise every unbind attempt would add
     * another observer and each result would be handled several times.
     */
    private boolean unbindObserved = false;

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
                // One link carries one action value, so at most one of the checks below matches
                // even though they are separate if statements.
                if (url.startsWith("carind://cti/card/PersonalCardWebActivity")) {
                    Uri uri = Uri.parse(url);
                    String action = uri.getQueryParameter("action");
                    if ("back".equals(action)) {
                        handleBack();
                    }
                    if ("unbind_card".equals(action)) {
                        // Values are stored now but only checked for emptiness once the user
                        // confirms.
                        cardId = uri.getQueryParameter("card_id");
                        cardType = uri.getQueryParameter("card_type");
                        cardMask = uri.getQueryParameter("card_mask");
                        showUnbindConfirm();
                    }
                    if ("showLoading".equals(action)) {
                        // The loading dialog attaches to whichever activity is on top of the
                        // stack, with an empty message.
                        UiUtils.showLoading(ActivityStackUtil.getTopActivity(), "");
                    } else if ("hideLoading".equals(action)) {
                        UiUtils.dismissLoading();
                    }
                    if ("showError".equals(action)) {
                        // Swaps both the loading and content views for the error view.
                        binding.loadingView.setVisibility(View.GONE);
                        binding.contentView.setVisibility(View.GONE);
                        binding.errorView.setVisibility(View.VISIBLE);
                    }

                    if ("feedback".equals(action)) {
                        // order_num may be missing, in which case the extra is null.
                        String orderNum = uri.getQueryParameter("order_num");
                        RouterManger.getInstance()
                                .build("/setting/FeedbackActivity")
                                .withString("EXTRA_FEEDBACK_ORDER", orderNum)
                                .navigation();
                    }

                } else if (url.startsWith("http")) {
                    // Ordinary web links leave this page and open in PromotionWebActivity with the
                    // url as extra.
                    RouterManger.getInstance()
                            .build("/main/PromotionWebActivity")
                            .withString("EXTRA_WEB_URL", url)
                            .navigation();
                } else {
                    Logger.debug("PersonalCardWebActivity", "ignore url: " + url);
                    return;
                }
            }
        };
        webView.setIntercept(intercept);
    }

    private void handleUnbindResult(CardUnbindRes res) {
        // A null or failed response keeps the screen open with a toast. On success, contracts_card
        // zeroes the bank-card update time and loyalty_card the loyalty-card one; any other type
        // changes no stored time before finishing.
        if (res != null && res.isSuccess()) {
            if (cardType.equals("contracts_card")) {
                UserInfoConfig.getInstance().setBankCardUpdateTime(0L);
            }
            if (cardType.equals("loyalty_card")) {
                UserInfoConfig.getInstance().setLoyaltyCardUpdateTime(0L);
            }
            finish();
        } else {
            ToastUtils.getInstance().show(this, getString(StringIds.unbindFailed));
        }
    }

    private void showUnbindConfirm() {
        RelativeLayout root = binding.getRoot();
        // The confirmation text is formatted with the masked card number taken from the link.
        String message = getString(StringIds.unbindConfirmMessage, cardMask);
        String cancel = getString(StringIds.cancel);
        String confirm = getString(StringIds.confirm);
        ConfirmPopup.PopupCallback leftCallback = new ConfirmPopup.PopupCallback() {
            @Override
            public void onAction(PopupWindow popup) {
                // The popup is dismissed through the field, not the popup parameter.
                unbindPopup.dismiss();
            }
        };
        ConfirmPopup.PopupCallback rightCallback = new ConfirmPopup.PopupCallback() {
            @Override
            public void onAction(PopupWindow popup) {
                unbindPopup.dismiss();
                // Dismisses before starting the request so the popup is gone while the unbind
                // runs.
                unbindCard2();
            }
        };
        unbindPopup = new ConfirmPopup(root, this, message, cancel, confirm, leftCallback, rightCallback);
        unbindPopup.show();
    }

    private void unbindCard2() {
        // Checked here, not when the link arrives, so a link lacking card_id or card_type still
        // opens the popup and fails only once the user confirms.
        if (StringUtils.isEmpty(cardId) || StringUtils.isEmpty(cardType)) {
            ToastUtils.getInstance().show(this, getString(StringIds.unbindFailed));
            return;
        }
        // On the first call the request is sent before the observer is attached; LiveData hands
        // its latest value to a newly attached active observer, so a result posted in between is
        // still delivered.
        viewModel.unbindCard(this, cardId, cardType);
        if (!unbindObserved) {
            unbindObserved = true;
            viewModel.getCardUnbindRes().observe(this, res -> {
                CardUnbindRes result = (CardUnbindRes) res;
                handleUnbindResult(result);
            });
        }
    }


    @Override
    protected void setupWebView(CTIWebView webView) {
        super.setupWebView(webView);
        // The interceptor and hidden top bar are applied after the base setup.
        setUrlInterceptor(webView);
        setTopBarVisible(false);
    }

    @Override
    protected Map getCookieMap() {
        // An empty token shows a session-expired toast, logs out and falls back to the base
        // class's map; otherwise the token is sent under both token and session_token.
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
}
