/*
 * Holds process-wide payment state: one lazily created singleton that carries the current order
 * and merchant response, plus static settings for the server environment, sign key and debug flag.
 * The order can be set from a raw string with a default, app or scan-QR source. getOrderInfo falls
 * back to an OrderInfo restored from JSON in preferences when none is held in memory. clear drops
 * the singleton and the stored preference together.
 */
package com.vallera.cardpackage.modulebaselib.utils;

import com.vallera.cardpackage.modulebaselib.model.OrderInfo;
import com.vallera.cardpackage.modulebaselib.model.response.GetMerchantsRes;

import logging.Logger;

public class GlobalData {
    private static GlobalData instance;
    public OrderInfo orderInfo;
    public GetMerchantsRes merchants;


    public static final ServerEnvironment environment =ServerEnvironment.PRODUCTION;


    /**
     * Chosen from environment when the class loads; because environment is fixed to PRODUCTION,
     * the first branch applies.
     */
    public static String signKey = environment == ServerEnvironment.PRODUCTION
            ? "123123" : (environment == ServerEnvironment.SANDBOX ||
            environment == ServerEnvironment.PRESANDBOX) ? "332651" : "123123";


    public static boolean debugEnabled=false;

    /**
     * The order is nulled before the singleton is dropped, so a caller still holding the old
     * instance also sees no order. The next getInstance call builds a fresh instance.
     */
    public static void clear() {
        if (instance != null) {
            instance.orderInfo = null;
        }
        instance = null;

        WalletPrefs.removePref("ctiWalletSP", "SP_KEY_ORDER_INFO");
    }

    public static GlobalData getInstance() {
        if (null == instance) {
            instance = new GlobalData();
        }

        return instance;
    }


    public enum ServerEnvironment {

        PRODUCTION,
        SANDBOX,


        PRESANDBOX,

        DEV;
    }

    /**
     * These methods read and write instance rather than this, so getInstance must have run first,
     * and they act on the current singleton even when called through an older reference.
     */
    public void clearOrderInfo() {
        instance.orderInfo = null;
    }


    public void setOrderInfo(String orderInfo) {
        instance.orderInfo = new OrderInfo(orderInfo);
    }


    public void setAppOrderInfo(String orderInfo) {
        instance.orderInfo = new OrderInfo(orderInfo, OrderInfo.PAY_FROM_APP);
    }


    public void setScanQrOrderInfo(String orderInfo) {
        instance.orderInfo = new OrderInfo(orderInfo, OrderInfo.PAY_FROM_SCAN_QR);
    }

    /**
     * The restored order is cached in memory. The preference is read with UiUtils' application
     * context, so UiUtils.init must have run first.
     */
    public OrderInfo getOrderInfo() {
        Logger.log("GlobalData", "getOrderInfo ---------- " + instance.orderInfo);
        // Fall back to the order persisted in preferences
        if (instance.orderInfo == null && !StringUtils.isEmpty(WalletPrefs.getString2(UiUtils.getAppContext(), "SP_KEY_ORDER_INFO"))) {
            instance.orderInfo = (OrderInfo) JsonHelper.getInstance().fromJson(WalletPrefs.getString2(UiUtils.getAppContext(), "SP_KEY_ORDER_INFO"), OrderInfo.class);
        }
        return instance.orderInfo;
    }

}
