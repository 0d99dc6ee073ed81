/*
 * Holds the state of one payment order: the token parsed from a pay URL, where the payment was
 * started, the order and merchant details, and the error state of a failed payment. The URL
 * constructor and reloadPayUrl both split the URL on "&" and take the value after "params_token=".
 * When they find no such value, they take the value after "token=" into payToken instead. save
 * writes the whole object as JSON to wallet preferences under one fixed key.
 */
package com.vallera.cardpackage.modulebaselib.model;

import com.vallera.cardpackage.modulebaselib.utils.JsonHelper;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;
import com.vallera.cardpackage.modulebaselib.utils.WalletPrefs;

import logging.Logger;

public class OrderInfo{

    /**
     * Error state of a failed payment, starting as not bound, an empty message and 0.
     */
    public boolean isBindCardToPay = false;
    public String payErrMsg = "";
    public int payErrToPage = 0;

    public OrderInfo() {
        payFrom = PAY_FROM_DEFAULT;
    }

    /**
     * Uses the argument as the token itself with no parsing. payUrl stays null, and payToken is
     * not set.
     */
    public OrderInfo(String encodedPayUrl) {
        Logger.debug("OrderInfo","encodedPayUrl : " + encodedPayUrl);
        payParamToken = encodedPayUrl;
        Logger.debug("OrderInfo","payParamToken : " + payParamToken);
        Logger.info("","payToken : " + payParamToken);
        payFrom = PAY_FROM_DEFAULT;
    }

    /**
     * Each "&" segment that contains "params_token" overwrites payParamToken, so when several
     * match, the last one wins. For example, "a=1&params_token=xyz" gives "xyz".
     */
    public OrderInfo(String encodedPayUrl, int payFrom) {
        this.payFrom = payFrom;
        payUrl = encodedPayUrl;
        Logger.debug("OrderInfo","encodedPayUrl : " + encodedPayUrl);
        if (!StringUtils.isEmpty(encodedPayUrl)) {
            String[] split = encodedPayUrl.split("&");
            for (String s : split) {
                Logger.debug("OrderInfo","s : " + s);
                if (s.contains("params_token")) {
                    // skip the "params_token=" prefix
                    payParamToken = s.substring(s.indexOf("params_token") + 13, s.length());
                    Logger.debug("OrderInfo","payParamToken : " + payParamToken);
                }
            }

            // The fallback runs only when no params_token value was found or the value found was
            // empty. Its result goes to payToken, not payParamToken.
            if(StringUtils.isEmpty(payParamToken)){
                try {
                    // Reads from just after "token=" up to the next "&" or the end: "token=abc&x=1"
                    // gives "abc". Without "token=", payToken keeps its old value.
                    int tokenStart = encodedPayUrl.indexOf("token=");
                    if (tokenStart >= 0) {
                        int tokenEnd = encodedPayUrl.indexOf("&", tokenStart);
                        payToken = encodedPayUrl.substring(tokenStart + 6, tokenEnd < 0 ? encodedPayUrl.length() : tokenEnd);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Logger.info("","payToken : " + payParamToken);
    }


    /**
     * Re-parses a new URL on an existing object. payParamToken is not cleared first, so if it
     * already holds a value, the "token=" fallback is skipped and a URL without params_token
     * leaves the old value in place.
     */
    public void reloadPayUrl(String encodedPayUrl) {
        payUrl = encodedPayUrl;
        Logger.debug("OrderInfo","encodedPayUrl : " + encodedPayUrl);
        if (!StringUtils.isEmpty(encodedPayUrl)) {
            String[] split = encodedPayUrl.split("&");
            for (String s : split) {
                Logger.debug("OrderInfo","s : " + s);
                if (s.contains("params_token")) {
                    // skip the "params_token=" prefix
                    payParamToken = s.substring(s.indexOf("params_token") + 13, s.length());
                    Logger.debug("OrderInfo","payParamToken : " + payParamToken);
                }
            }

            if(StringUtils.isEmpty(payParamToken)){
                try {
                    int tokenStart = encodedPayUrl.indexOf("token=");
                    if (tokenStart >= 0) {
                        int tokenEnd = encodedPayUrl.indexOf("&", tokenStart);
                        payToken = encodedPayUrl.substring(tokenStart + 6, tokenEnd < 0 ? encodedPayUrl.length() : tokenEnd);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public OrderInfoModel orderInfoModel;

    /**
     * Values for payFrom. The no-argument and token-only constructors use PAY_FROM_DEFAULT, and
     * the URL constructor stores whatever the caller passes.
     */
    public static int PAY_FROM_DEFAULT = 0;
    public static int PAY_FROM_SCAN_QR = 1;
    public static int PAY_FROM_APP = 2;

    public String orderId ;
    public String orderNo;
    public String amount ;
    public String currency;
    public String contractId;
    public String payTime;
    public String payState = "RUNKONW";
    public String orderTime;
    public String payParamToken ;
    public int payFrom;
    public String payToken;

    public String merchantName;
    public String merchantIcon;
    public String cardMask;

    /**
     * Set only by the URL constructor and reloadPayUrl, so an object built from a bare token has a
     * null payUrl.
     */
    public String payUrl;

    /**
     * Serializes this object through JsonHelper and stores it with WalletPrefs under
     * "SP_KEY_ORDER_INFO", so every saved OrderInfo uses the same key.
     */
    public void save(){
        WalletPrefs.putString2(UiUtils.getAppContext(), "SP_KEY_ORDER_INFO", JsonHelper.getInstance().toJson(this));
    }
}
