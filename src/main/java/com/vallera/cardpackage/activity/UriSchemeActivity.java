/*
 * Receives a deep-link Intent and checks that its URI uses the carind scheme and cti host. It then
 * routes by the URI path to one of three handlers. Each handler reads query parameters and chooses
 * a destination route through RouterManger, based on login state from the shared UserInfoConfig
 * singleton and on those parameters. Values are passed as String extras, and the activity finishes
 * once a route has been started. The pay handler also writes order data into the GlobalData
 * singleton and then reads it back.
 */
package com.vallera.cardpackage.activity;

import android.net.Uri;
import android.os.Bundle;

import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.ui.BaseActivity;
import com.vallera.cardpackage.modulebaselib.utils.GlobalData;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;

import logging.Logger;
import activitybinding.ActivityUriSchemeBinding;

public class UriSchemeActivity extends BaseActivity {

    /**
     * Expected URI parts; onCreate compares them with equals against the incoming scheme and host,
     * so matching is case-sensitive.
     */
    private static String TAG = "UriSchemeActivity";
    private static String SCHEME = "carind";
    private static String HOST = "cti";

    /**
     * Created in onCreate from the layout; nothing in this class reads its views afterwards.
     */
    ActivityUriSchemeBinding binding;
    private String sampleJson = "{\n" +
            "    \"type\": \"save\",\n" +
            "    \"overseas_cmd\": \"order\",\n" +
            "    \"pay_method\": \"os_credit_card:3\",\n" +
            "    \"channel\": \"creditcard\",\n" +
            "    \"subchannel\": \"adyen\",\n" +
            "    \"buytype\": \"save\",\n" +
            "    \"appid\": \"YOUR_APP_ID\",\n" +
            "    \"wf_info\": {\n" +
            "        \"client_type\": \"web\",\n" +
            "        \"origin\": \"https://sandbox.shop.example/\",\n" +
            "        \"return_url\": \"https://sandbox.shop.example/h5/overseah5/views/creditcard/nodehandler.html\",\n" +
            "        \"payment_order_id\": \"1650609173098727693383301619\",\n" +
            "        \"use_raw_response\": \"1\"\n" +
            "    },\n" +
            "    \"drm_info\": {\n" +
            "        \"groupid\": \"check_in\",\n" +
            "        \"area\": \"Other\",\n" +
            "        \"country\": \"OT\",\n" +
            "        \"muid\": \"Ubv4d0ockd4298mcofi4g\",\n" +
            "        \"version\": \"3.0\",\n" +
            "        \"midasbuyArea\": \"Other\",\n" +
            "        \"contract_entity_id\": \"storefront_simple_sign\"\n" +
            "    },\n" +
            "    \"currency_type\": \"USD\",\n" +
            "    \"country\": \"OT\",\n" +
            "    \"productid\": \"os_credit_card_OT_6000\",\n" +
            "    \"zoneid\": \"1\",\n" +
            "    \"cgi_extend\": {\n" +
            "        \"muid\": \"Ubv4d0ockd4298mcofi4g\",\n" +
            "        \"ca\": \"9999\",\n" +
            "        \"currency_type\": \"USD\",\n" +
            "        \"productid\": \"os_credit_card_OT_6000\",\n" +
            "        \"num\": \"6000\",\n" +
            "        \"send\": \"2400\",\n" +
            "        \"gift\": \"LUCK2203230406320502*100\",\n" +
            "        \"KeplerTicket\": \"YOUR_KEPLER_TICKET\",\n" +
            "        \"mutoken\": \"YOUR_MU_TOKEN\",\n" +
            "        \"muappid\": \"YOUR_MU_APP_ID\",\n" +
            "        \"is_other_login\": \"0\",\n" +
            "        \"cybs_fp\": \"0705244123101402816496593415911650609172573\",\n" +
            "        \"payment_order_id\": \"1650609173098727693383301619\",\n" +
            "        \"signCmd\": \"0\",\n" +
            "        \"ContractId\": \"G33K_AHH8\",\n" +
            "        \"contractPayFrom\": \"overseah5\",\n" +
            "        \"tdrc_fp\": \"154c6262e394749d1343f6ea993781d61650609173\"\n" +
            "    },\n" +
            "    \"dataType\": \"include.json\",\n" +
            "    \"subchannel_name\": \"os_credit_card\",\n" +
            "    \"timezoneOffset\": \"-480\",\n" +
            "    \"email\": \"user@mail.example\",\n" +
            "    \"extend\": {\n" +
            "        \"SignCmd\": \"use_contract\",\n" +
            "        \"ContractId\": \"G33K_AHH8\",\n" +
            "        \"ContractEntityId\": \"storefront_simple_sign\",\n" +
            "        \"CVC\": \"737\",\n" +
            "        \"Email\": \"user@mail.example\",\n" +
            "        \"Cardbin\": \"521234****1234\",\n" +
            "        \"app_metadata\": \"muid%3DUbv4d0ockd4298mcofi4g\"\n" +
            "    },\n" +
            "    \"browserinfo\": \"\",\n" +
            "    \"need_login\": \"0\",\n" +
            "    \"use_json\": \"1\",\n" +
            "    \"payment_order_id\": \"1650609173098727693383301619\",\n" +
            "    \"contract_id\": \"G33K_AHH8\",\n" +
            "    \"pf\": \"sf_hkweb_pc-v2-android-storefrontweb-storefront\",\n" +
            "    \"pfkey\": \"pfkey\",\n" +
            "    \"from_h5\": \"1\",\n" +
            "    \"session_token\": \"YOUR_SESSION_TOKEN\",\n" +
            "    \"r\": \"0.7027246495330071\",\n" +
            "    \"sandbox\": \"1\",\n" +
            "    \"openid\": \"3230208597820712\",\n" +
            "    \"openkey\": \"nokey\",\n" +
            "    \"session_id\": \"hy_gameid\",\n" +
            "    \"session_type\": \"st_dummy\"\n" +
            "}";

    // Hides secret values in log output while still showing whether one was present.
    private static String maskSecret(String value) {
        return value == null ? "null" : "***";
    }

    private void dispatchPath(String path, Uri data) {
        if (path.equals("/login/LoginActivity")) {
            handleLoginLink(data);
        } else if (path.equals("/pay/PaymentActivity")) {
            handlePayLink(data);
        } else if ("/main/CTIMainActivity".equals(path)) {
            handleMainLink(data);
        }
    }

    /**
     * Every accepted link needs action=check, and the process parameter then picks the
     * destination. activate_code is forwarded as EXTRA_ACTIVATE_CODE, and is null when the
     * parameter is absent. Any other action or process returns early without finishing.
     */
    private void handleLoginLink(Uri data) {
        String activate_code = data.getQueryParameter("activate_code");
        String action = data.getQueryParameter("action");
        String process = data.getQueryParameter("process");
        String bindContact = data.getQueryParameter("bind_contact");
        // Only the activation code is masked; action, process and bind_contact are logged as
        // received.
        Logger.logInfo(TAG, "activate_code:" + maskSecret(activate_code) + " action:" + action + " process:" + process + " bind_contact ： " + bindContact);
        if ("check".equals(action) && "bind_contact".equals(process)) {
            RouterManger.getInstance().build("/login/BindContactActivity").withString("EXTRA_ACTIVATE_CODE", activate_code).navigation();
        } else if ("check".equals(action) && "reset_pay_pwd".equals(process)) {
            RouterManger.getInstance().build("/pay/PayPasscodeResetActivity").withString("EXTRA_ACTIVATE_CODE", activate_code).navigation();
        } else if ("check".equals(action) && "register".equals(process)) {
            RouterManger.getInstance().build("/login/LoginActivity").withString("EXTRA_ACTIVATE_CODE", activate_code).navigation();
        } else if ("check".equals(action) && "reset_login_pwd".equals(process)) {
            // For a password reset, a user with no stored user entity goes to the login screen,
            // while one with an entity goes to email verification.
            if (UserInfoConfig.getInstance().getUserEntity() == null) {
                RouterManger.getInstance().build("/login/LoginActivity").withString("EXTRA_ACTIVATE_CODE", activate_code).navigation();
            } else {
                RouterManger.getInstance().build("/login/EmailVerifyActivity").withString("EXTRA_ACTIVATE_CODE", activate_code).navigation();
            }
        } else if ("check".equals(action) && "login".equals(process)) {
            RouterManger.getInstance().build("/login/LoginActivity").withString("EXTRA_ACTIVATE_CODE", activate_code).navigation();
        } else if (("check".equals(action) && "set_login_pwd".equals(process)) || ("check".equals(action) && "init_pay_pwd".equals(process))) {
            RouterManger.getInstance().build("/login/EmailVerifyActivity").withString("EXTRA_ACTIVATE_CODE", activate_code).navigation();
        } else {
            return;
        }
        // Reached only after one of the branches above has navigated.
        finish();
    }

    /**
     * An existing login takes priority over any login_token, so a logged-in user opening a link
     * with login_token=abc still lands on /main/CTIMainActivity. Only a signed-out user with a
     * non-empty token goes to token login; otherwise the plain login screen opens. The activity
     * finishes in every case.
     */
    private void handleMainLink(Uri data) {
        RouterManger.Builder builder;
        String loginToken = data.getQueryParameter("login_token");
        if (UserInfoConfig.getInstance().hasLogin()) {
            builder = RouterManger.getInstance().build("/main/CTIMainActivity");
        } else if (!StringUtils.isEmpty(loginToken)) {
            builder = RouterManger.getInstance().build("/login/TokenLoginActivity").withString("EXTRA_LOGIN_TOKEN", loginToken);
        } else {
            builder = RouterManger.getInstance().build("/login/LoginActivity");
        }
        builder.navigation();
        finish();
    }

    /**
     * params_token is stored in GlobalData first, because every branch then reads
     * orderInfo.payParamToken back from there. The forwarded value therefore comes from GlobalData
     * after setOrderInfo, not directly from the query parameter.
     */
    private void handlePayLink(Uri data) {
        Logger.logDebug(TAG, " data: " + maskSecret(data.getQueryParameter("params_token")));
        String encodedPayUrl = data.getQueryParameter("params_token");
        String token = data.getQueryParameter("login_token");
        Logger.logDebug(TAG, " encodedPayUrl: " + maskSecret(encodedPayUrl));
        Logger.logDebug(TAG, " token: " + maskSecret(token));
        GlobalData.getInstance().setOrderInfo(encodedPayUrl);

        RouterManger.Builder builder;
        // Extra name used by the two signed-out branches; the logged-in branch replaces it with
        // EXTRA_ORDER_VIEW_TOKEN, where the target is the order view.
        String key = "EXTRA_PARAM_TOKEN";
        String value;
        // Example: signed out with login_token=xyz gives TokenLoginActivity carrying
        // EXTRA_LOGIN_TOKEN=xyz plus EXTRA_PARAM_TOKEN. Signed out with no token gives
        // LoginActivity with only EXTRA_PARAM_TOKEN. Signed in, the token is ignored.
        if (UserInfoConfig.getInstance().hasLogin()) {
            key = "EXTRA_ORDER_VIEW_TOKEN";
            builder = RouterManger.getInstance().build("/pay/ORDER_VIEW_ACTIVITY");
            value = GlobalData.getInstance().orderInfo.payParamToken;
        } else if (StringUtils.isEmpty(token)) {
            builder = RouterManger.getInstance().build("/login/LoginActivity");
            value = GlobalData.getInstance().orderInfo.payParamToken;
        } else {
            builder = RouterManger.getInstance().build("/login/TokenLoginActivity").withString("EXTRA_LOGIN_TOKEN", token);
            value = GlobalData.getInstance().orderInfo.payParamToken;
        }
        // The pay extra is added last, so all three branches share this one navigation call.
        builder.withString(key, value).navigation();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the URI is checked, so the screen is shown even when the link
        // is ignored.
        binding = ActivityUriSchemeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Uri data = getIntent().getData();
        String scheme = data.getScheme();
        String host = data.getHost();
        String path = data.getPath();
        Logger.logInfo(TAG, "scheme:" + scheme + " host:" + host + " path:" + path);

        // Links with another scheme or host, or with an empty path, are only logged; the activity
        // then stays open without navigating.
        if (SCHEME.equals(scheme) && HOST.equals(host) && !path.isEmpty()) {
            dispatchPath(path, data);
        }
    }
}
