/*
 * Shared constants for payment handling: the request actions, the risk-check types and two
 * separate sets of int result codes. As interface fields, all are implicitly public, static and
 * final.
 */
package com.vallera.cardpackage.modulepay.model;

public interface PaymentFieldCode {

    String PAYMENT_REQ_ACTION_PAY = "pay";
    String PAYMENT_REQ_ACTION_BIND = "bind";
    String PAYMENT_REQ_ACTION_PAYBIND = "pay_bind";

    String RISK_TYPE_BIO = "bioidentification";
    String RISK_TYPE_PWD = "pay_pwd";
    String RISK_TYPE_CVC = "cvc";

    String RISK_TYPE_NUM_CVC = "card_info_num_cvc";
    String RISK_TYPE_EXPIREDATE_CVC = "card_info_expiry_cvc";

    /**
     * Combined risk types add a _cvc suffix to a base type, for example pay_pwd becomes
     * pay_pwd_cvc.
     */
    String RISK_TYPE_PWD_CVC = "pay_pwd_cvc";
    String RISK_TYPE_BIO_CVC = "bioidentification_cvc";

    //授权结果 单选 CardAuthoriseResultCode
    int CardAuthoriseResultCode_UNKNOWN = 0;
    int CardAuthoriseResultCode_AUTHORISED = 1;//授权成功
    /**
     * Card authorisation codes are not in numeric order of meaning: REFUSED is 7 and ERROR is 2,
     * so compare against the names, never by range.
     */
    int CardAuthoriseResultCode_REFUSED = 7;
    int CardAuthoriseResultCode_ERROR = 2;
    int CardAuthoriseResultCode_RECEIVED = 5;
    int CardAuthoriseResultCode_PENDING = 4;
    int CardAuthoriseResultCode_IDENTIFYSHOPPER = 3;
    int CardAuthoriseResultCode_REDIRECTSHOPPER = 6;


    //验证结果
    int DetailsResponseResultCode_ERROR = 0;
    /**
     * This set reuses the same numbers with different meanings: 2 is REFUSED here but ERROR among
     * the card codes, so the two sets must not be mixed.
     */
    int DetailsResponseResultCode_CANCELLED = 1;
    int DetailsResponseResultCode_REFUSED = 2;
    int DetailsResponseResultCode_AUTHORISED = 3;


}
