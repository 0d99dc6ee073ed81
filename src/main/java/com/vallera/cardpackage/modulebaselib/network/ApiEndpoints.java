/*
 * Holds the app's endpoint addresses as static strings. Each is a fixed path appended to a base
 * URL that is chosen once, either from GlobalData.environment or from the cardpackage.baseUrl
 * system property when that is set. The host fields and the trusted domain list are declared first
 * because static fields initialise in source order, and getBaseUrl reads those hosts while the
 * endpoint fields below are being initialised. So every endpoint string is fixed at class load:
 * changing the environment, the property or a host field afterwards leaves the composed URLs
 * unchanged.
 */
package com.vallera.cardpackage.modulebaselib.network;

import com.vallera.cardpackage.modulebaselib.utils.GlobalData;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract and never instantiated in the code shown here; every member is static and is read
 * through the class name.
 */
public abstract class ApiEndpoints {
    /**
     * The host fields are public and non-final, so they can be reassigned, but that only takes
     * effect for endpoint strings built after the change, and none are built after class
     * initialisation.
     */
    public static String domainSuffix = ".paystore.example";
    public static String devPaymentBaseUrl = "http://dev.api.paygate.example";
    public static String sandboxPaymentBaseUrl = "https://presandbox-api-payments.paystore.example";
    public static String sandboxLoginBaseUrl = "https://sandbox-applogin.paystore.example";
    public static String loginBaseUrl = "https://applogin.paystore.example";
    public static String privacyPolicyUrl = "https://cdn.paystore.example/cardapp/privacy.html";
    public static String termsOfUseUrl = "https://cdn.paystore.example/cardapp/termsOfUse.html";
    public static String openSourceLicenseUrl = "https://applogin.paystore.example/cardapph5/openSourceLicense";
    public static String reportBaseUrl = "https://report1.paystore.example";
    public static String devApiBaseUrl = "https://dev-api.globalpay.example";
    /**
     * An anonymous ArrayList subclass whose instance initializer adds three entries when the class
     * loads. The reference is final but the list itself stays mutable. domainSuffix is read here
     * with its leading dot, so it must stay declared above this field.
     */
    public static final List trustedDomains = new ArrayList() {
        {
            add(ApiEndpoints.domainSuffix);
            add("aegis.qq.com");
            add("cdn-go.cn");
        }
    };
    public static String loginUsernameUrl = getBaseUrl() + "/app/v1/login/username";
    public static String loginUrl = getBaseUrl() + "/app/v1/login/login";
    public static String tokenVerifyUrl = getBaseUrl() + "/app/v1/login/tokenVerify";
    public static String refreshTokenUrl = getBaseUrl() + "/app/v1/login/refreshToken";
    // 修改密码
    public static String modifyPasswordUrl = getBaseUrl() + "/app/v1/login/modifyPwd";
    // 登出
    public static String logoutUrl = getBaseUrl() + "/app/v1/login/loginOut";
    // 获取登录url
    public static String storeLoginUrlUrl = getBaseUrl() + "/app/v1/login/getMidasbuyLoginUrl";
    /* ==================== Payment APIs ==================== */
    // 设置支付密码
    public static String setPayPasswordUrl = getBaseUrl() + "/app/v1/pay/setPayPwd";
    public static String queryPaymentUrl = getBaseUrl() + "/app/v1/pay/payment/query";
    // 发起支付
    public static String paymentUrl = getBaseUrl() + "/app/v1/pay/payment";
    public static String queryContractsUrl = getBaseUrl() + "/app/v1/pay/contracts/query";
    // 查询 3DS 是否需要验证
    public static String queryThreeDsUrl = getBaseUrl() + "/app/v1/pay/threed/query";
    // 卡BIN查询银行卡信息
    public static String queryCardBinUrl = getBaseUrl() + "/app/v1/pay/cardbin/query";
    // 生物识别
    public static String bioIdentificationUrl = getBaseUrl() + "/app/v1/pay/bioidentification";
    // 查询当前支付风控类型
    public static String paymentRiskCheckUrl = getBaseUrl() + "/app/v1/pay/paymentRiskCheck";
    // 删除卡信息
    public static String removeCardUrl = getBaseUrl() + "/app/v1/pay/removeCard";
    // 统一下单
    public static String orderBuyUrl = getBaseUrl() + "/app/v1/pay/orderBuy";
    // 查询订单
    public static String queryBuyOrderStatusUrl = getBaseUrl() + "/app/v1/pay/queryBuyOrderStatus";
    /* ==================== Business APIs ==================== */
    public static String merchantListUrl = getBaseUrl() + "/app/v1/business/getMerchantList";
    public static String promotionListUrl = getBaseUrl() + "/app/v1/business/getPromotionList";
    public static String shelfInfoUrl = getBaseUrl() + "/app/v1/business/getShelfInfo";
    public static String roleInfoUrl = getBaseUrl() + "/app/v1/business/getRoleInfo";
    public static String userIdBindInfoUrl = getBaseUrl() + "/app/v1/business/getUserIDBindInfo";
    public static String queryRedeemCodeInfoUrl = getBaseUrl() + "/app/v1/business/queryRedeemCodeInfo";
    public static String queryOrderTokenInfoUrl = getBaseUrl() + "/app/v1/business/queryOrderTokenInfo";
    // query mini game list
    public static String queryMiniGameUrl = getBaseUrl() + "/app/v1/business/query/miniGame";
    // report mini game action
    public static String actionMiniGameUrl = getBaseUrl() + "/app/v1/business/action/miniGame";
    // query oauth code
    public static String oauth2AuthorizeUrl = getBaseUrl() + "/app/v1/login/oauth2/authorize";


    /* ==================== Configuration APIs ==================== */
    public static String configInfoUrl = getBaseUrl() + "/app/v1/config/getConfigInfo";
    public static String redPointUrl = getBaseUrl() + "/app/v1/config/getRedPoint";
    public static String deleteRedPointUrl = getBaseUrl() + "/app/v1/config/deleteRedPoint";
    // 发布反馈内容
    public static String postFeedbackUrl = getBaseUrl() + "/app/v1/config/postFeedback";
    public static String tempKeyUrl = getBaseUrl() + "/app/v1/config/getTempKey";
    // 获取google登录客户端id
    public static String googleClientIdUrl = getBaseUrl() + "/app/v1/config/getGoogleClientID";
    // 获取币种区域
    public static String currencyZoneUrl = getBaseUrl() + "/app/v1/config/getCurrencyZone";
    // 获取用户区域及币种
    public static String regionCurrencyTypeUrl = getBaseUrl() + "/app/v1/config/getRegionCurrencyType";

    public static String vipHomePageUrl = getBaseUrl() + "/app/v1/business/queryVipHomePage";

    public static String adsQueryUrl = getBaseUrl() + "/app/v1/business/query/ads";

    public static String cardInfoUrl = getBaseUrl() + "/app/v1/h5/getCardInfo";

    /**
     * Built on getReportBaseUrl rather than getBaseUrl, so the cardpackage.baseUrl override does
     * not redirect log reports.
     */
    public static String logReportUrl = getReportBaseUrl() + "/cgi-bin/log_report_new";

    /* ==================== Dynamic URL Getter ==================== */
    public static String getReportBaseUrl() {
        // DEV, PRESANDBOX and SANDBOX all share devApiBaseUrl, while PRODUCTION and any other
        // value fall through to reportBaseUrl.
        switch (GlobalData.environment) {
            case DEV:
            case PRESANDBOX:
            case SANDBOX:
                return devApiBaseUrl;
            case PRODUCTION:
                return reportBaseUrl;
            default:
                return reportBaseUrl;
        }
    }

    /**
     * The system property "cardpackage.baseUrl" (e.g. http://127.0.0.1:8080), when set, replaces
     * the environment's base URL; it is read when this class initialises its URL fields.
     */
    public static String getBaseUrl() {
        // An empty value counts as unset and falls through to the environment switch, but a
        // whitespace-only value is not trimmed and would be used as the base.
        String baseUrl = System.getProperty("cardpackage.baseUrl");
        if (baseUrl != null && !baseUrl.isEmpty()) {
            return baseUrl;
        }
        // Maps DEV to devPaymentBaseUrl, PRESANDBOX to sandboxPaymentBaseUrl, SANDBOX to
        // sandboxLoginBaseUrl, and PRODUCTION or any other value to loginBaseUrl, so the two
        // sandbox stages resolve to different hosts.
        switch (GlobalData.environment) {
            case DEV:
                return devPaymentBaseUrl;
            case PRESANDBOX:
                return sandboxPaymentBaseUrl;
            case SANDBOX:
                return sandboxLoginBaseUrl;
            case PRODUCTION:
                return loginBaseUrl;
            default:
                return loginBaseUrl;
        }
    }
}
