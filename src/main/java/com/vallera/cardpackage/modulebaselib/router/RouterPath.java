/*
 * Route path strings grouped by app module in nested interfaces, whose fields Java makes public
 * static final constants. Every value starts with "/" and has two segments, the form ARouter's
 * build(path) expects, and ARouter takes the first segment as the route group by default.
 */
package com.vallera.cardpackage.modulebaselib.router;

/**
 * Description :路由路径
 */
public interface RouterPath {

    /**
     * UNSUPPORT_REGION_ACTIVITY's last segment matches the simple class name that RouterManger's
     * no-argument navigation compares against before it refuses to route.
     */
    interface Main {
        String WELCOME_ACTITITY = "/main/WelcomeActivity";
        String MAIN_CTIMAIN_ACTIVITY = "/main/CTIMainActivity";
        String UNSUPPORT_REGION_ACTIVITY = "/main/UnsupportRegionActivity";
        String CARDEXTENDS_ACTITITY = "/main/CardExtendsActivity";
        String CARD_INFO_ACTIVITY = "/main/CardInfoActivity";
        String POPULAR_GAMES_ACTIVITY = "/main/PopularGamesActivity";
        String PROMOTION_WEB_ACTIVITY = "/main/PromotionWebActivity";
        String PERSONAL_CARD_WEB_ACTIVITY = "/main/PersonalCardWebActivity";
        String CHOOSE_PLAYER_ID_ACTIVITY = "/main/ChoosePlayerIdActivity";
    }

    /**
     * Every path here is under the "/setting" group.
     */
    interface Setting {
        String SETTING_ACTIVITY = "/setting/SettingActivity";
        String ACCOUNT_PASSWORD_ACTIVITY = "/setting/AccountPasswordActivity";
        String PAYMENT_SETTING_ACTIVITY = "/setting/PaymentSettingActivity";
        String CHANGE_PASSCODE_ACTIVITY = "/setting/ChangePasscodeActivity";
        String FEEDBACK_ACTIVITY = "/setting/FeedbackActivity";
        String CHANGE_REGION_ACTIVITY = "/setting/ChangeRegionActivity";
        String ABOUT_ACTIVITY = "/setting/AboutActivity";
        String PERMISSION_ACTIVITY = "/setting/PermissionActivity";
        String PASSWORD_SETUP_ACTIVITY = "/setting/PasswordSetupActivity";
        String CHANGE_LOGIN_PASSWORD_ACTIVITY = "/setting/ChangeLoginPasswordActivity";
    }

    /**
     * Every path here is under the "/login" group.
     */
    interface Login {
        String LOGIN_LOGIN_ACTIVITY = "/login/LoginActivity";
        String EMAIL_VERIFY_ACTIVITY = "/login/EmailVerifyActivity";
        String LOGIN_REGISTER_ACTIVITY = "/login/RegisterActivity";
        String Bind_CONTACT_ACTIVITY = "/login/BindContactActivity";
        String USER_PRIVACY_PROTOCOL_WEB_ACTIVITY = "/login/UserPrivacyProtocolWebActivity";
        String LOGIN_TOKEN_ACTIVITY = "/login/TokenLoginActivity";
    }

    /**
     * Paths under "/pay"; ADDCARD_SCAN_ACTIVITY's last segment differs from its constant name, so
     * use the constant rather than rebuilding the string.
     */
    interface Pay {
        String PAY_ACTIVITY = "/pay/PaymentActivity";
        String THREED1_ACTIVITY = "/pay/ThreeD1Activity";
        String ADDCARD_ACTIVITY = "/pay/AddCardActivity";
        String ADDCARD_SCAN_ACTIVITY = "/pay/OCRCameraActivity";
        String ORDER_VIEW_ACTIVITY = "/pay/ORDER_VIEW_ACTIVITY";
        String BIOMETRICS_ACTIVITY = "/pay/BiometricsActivity";
        String PAY_PASSCODE_SET_ACTIVITY = "/pay/PayPasscodeSetActivity";
        String PAY_PASSCODE_RESET_ACTIVITY = "/pay/PayPasscodeResetActivity";
        String REDEEM_CODE_ACTIVITY = "/pay/RedeemCodeActivity";
    }

    /**
     * FAVORITE_GAMES_ACTIVITY and the others use short lowercase segments rather than class names;
     * GAME_WEB_ACTIVITY's first segment is "/games", not "/game".
     */
    interface Game {
        String GAME_LIST_ACTIVITY = "/game/gameList";
        String FAVORITE_GAMES_ACTIVITY = "/game/favoriteGames";
        String MINI_GAME_PROXY_ACTIVITY = "/game/miniGameProxy";
        String GAME_WEB_ACTIVITY = "/games/miniGameWeb";
    }

    interface GoogleOcr {
        String GOOGLE_OCR_ACTIVITY = "/googleOcr/GoogleOcrActivity";
    }

    interface Base {
        String SCAN_ACTIVITY = "/base/ScanActivity";
    }

}
