/*
 * Builds request objects for payments, card binding, verification queries, shelf and token
 * lookups, and sends each through PayApi or ApiClient with the caller's callback. The main path is
 * requestPaymentOrCardBind, where the action string picks which fields are filled: "pay" and
 * "pay_bind" get the payment fields, "bind" and "pay_bind" get the card details, so "pay_bind"
 * gets both. Passwords, CVCs and card numbers go through the shared SecurityManager RSA encryption
 * before they are placed on a request. Only a plain "pay" action in requestPaymentOrCardBind
 * passes false to requestPayment; every other payment call here passes true.
 */
package com.vallera.cardpackage.modulepay.repository;

import api.PayApi;

import app.config.ConfigInfoManager;

import com.vallera.cardpackage.modulebaselib.model.BaseModel;
import com.vallera.cardpackage.modulebaselib.model.CardInfo;
import com.vallera.cardpackage.modulebaselib.model.SecurityManager;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.model.request.ContractsQueryReq;
import com.vallera.cardpackage.modulebaselib.model.request.GetShelfInfoReq;
import com.vallera.cardpackage.modulebaselib.network.ApiClient;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulepay.model.request.CardbinQueryReq;
import com.vallera.cardpackage.modulepay.model.request.OrderReq;
import com.vallera.cardpackage.modulepay.model.request.PaymentQueryReq;
import com.vallera.cardpackage.modulepay.model.request.PaymentReq;
import com.vallera.cardpackage.modulepay.model.request.PaymentVerifyQueryReq;
import com.vallera.cardpackage.modulepay.model.request.QueryTokenInfoReq;
import com.vallera.cardpackage.modulepay.model.request.ThreedQueryReq;

import logging.Logger;

public class PayRepository extends BaseModel {

    /**
     * This tag is used only for the log line written when a card expiry date has the wrong length.
     */
    private static String TAG = "PayRepository";


    public void requestPaymentQuery(String contract_id, NetCallback callback){

        PaymentQueryReq req = PaymentQueryReq.getPaymentQueryReq(contract_id);
        PayApi.requestPaymentQuery(req, callback);
    }

    public void requestCardBinQuery(String cardbin, NetCallback callback){

        CardbinQueryReq req = CardbinQueryReq.getCardbinQueryReq(cardbin);
        PayApi.requestCardBinQuery(req, callback);
    }

    /**
     * Only action and risk_type are always set. Any action other than pay, bind or pay_bind sends
     * just those two fields, with the flag true. cardInfo is read only for bind, pay_bind, or the
     * two card-info risk types, so it may be null in other cases.
     */
    public void requestPaymentOrCardBind(String action, String risk_type, String pay_token, String contract_id, String cvc, String payPwd, String ibids, CardInfo cardInfo, NetCallback callback){

        PaymentReq paymentReq = new PaymentReq();

        paymentReq.action = action;

        paymentReq.risk_type = risk_type;

        // cvc and payPwd are RSA-encrypted, while ibids is copied unencrypted into biologySign.
        if ("pay".equals(action) || "pay_bind".equals(action)){

            paymentReq.pay_token = pay_token;
            paymentReq.contract_id = contract_id;
            paymentReq.cvc = SecurityManager.getInstance().RSAEncryptPwd(cvc);
            paymentReq.payPwd = SecurityManager.getInstance().RSAEncryptPwd(payPwd);
            paymentReq.biologySign = ibids;
            // This risk type sends only the expiry date, split as MMYY: "1230" becomes month "12"
            // and year "30". Any other length logs an error and still sends a card_info with no
            // expiry set. getExpireDate() must not return null.
            if ("card_info_expiry_cvc".equals(risk_type)){

                PaymentReq.CardInfoDTO cardInfoDTO = new PaymentReq.CardInfoDTO();

                String expireData = cardInfo.getExpireDate();
                if (expireData.length() == 4){
                    String moth = expireData.substring(0, 2);
                    String year = expireData.substring(2, 4);
                    cardInfoDTO.expiryMonth = ""+moth;
                    cardInfoDTO.expiryYear = ""+year;
                }else {
                    Logger.e(TAG,"expireDate not valid");
                }

                paymentReq.card_info = cardInfoDTO;

            }

            // This risk type replaces card_info with an object that holds only the encrypted card
            // number.
            if ("card_info_num_cvc".equals(risk_type)){

                PaymentReq.CardInfoDTO cardInfoDTO = new PaymentReq.CardInfoDTO();

                cardInfoDTO.cardNumber = SecurityManager.getInstance().RSAEncryptPwd(cardInfo.getCardNumber());
                paymentReq.card_info = cardInfoDTO;
            }
        }

        // A fresh card_info is built here, so for pay_bind it overwrites any card_info set by the
        // risk-type branches above. The holder name is the first and last name joined by a single
        // space.
        if ("bind".equals(action) || "pay_bind".equals(action)){

            PaymentReq.CardInfoDTO cardInfoDTO = new PaymentReq.CardInfoDTO();

            cardInfoDTO.cardNumber = SecurityManager.getInstance().RSAEncryptPwd(cardInfo.getCardNumber());
            cardInfoDTO.cvc = SecurityManager.getInstance().RSAEncryptPwd(cardInfo.getSecurityCode());
            cardInfoDTO.holderName = cardInfo.getFirstName() + " " + cardInfo.getLastName();

            String expireData = cardInfo.getExpireDate();
            // Unlike the pay branch, a wrong length is not logged here; the expiry fields are
            // simply left unset.
            if (expireData.length() == 4){
                String moth = expireData.substring(0, 2);
                String year = expireData.substring(2, 4);
                cardInfoDTO.expiryMonth = ""+moth;
                cardInfoDTO.expiryYear = ""+year;
            }

            paymentReq.card_info = cardInfoDTO;

            paymentReq.billing_address = cardInfo.getBillingAddress();

        }

        // Only "pay" sends false. "bind", "pay_bind" and any other action send true.
        if ("pay".equals(action)){

            PayApi.requestPayment(paymentReq, false, callback);

        }else {

            PayApi.requestPayment(paymentReq, true, callback);
        }
    }

    /**
     * This is a password-only payment: the password is RSA-encrypted, and no cvc, card info or
     * biometric sign is set.
     */
    public void requestPayByPwd(String risk_type, String pay_token, String contract_id, String payPwd, NetCallback callback){

        PaymentReq paymentReq = new PaymentReq();

        paymentReq.action = "pay";
        paymentReq.pay_token = pay_token;
        paymentReq.contract_id = contract_id;
        paymentReq.payPwd = SecurityManager.getInstance().RSAEncryptPwd(payPwd);
        paymentReq.risk_type = risk_type;

        PayApi.requestPayment(paymentReq, true, callback);
    }

    /**
     * This is a biometric payment: the sign is sent as given, without encryption, and no password
     * or card data is set.
     */
    public void requestPayByBio(String risk_type, String pay_token, String contract_id, String biologySign, NetCallback callback){

        PaymentReq paymentReq = new PaymentReq();

        paymentReq.action = "pay";
        paymentReq.pay_token = pay_token;
        paymentReq.contract_id = contract_id;
        paymentReq.biologySign = biologySign;

        paymentReq.risk_type = risk_type;

        PayApi.requestPayment(paymentReq, true, callback);
    }
    public void requestPayVerifyMethod(String pay_token, String contract_id, NetCallback callback){

        PaymentVerifyQueryReq paymentVerifyQueryReq = new PaymentVerifyQueryReq();
        paymentVerifyQueryReq.action = "pay";
        paymentVerifyQueryReq.pay_token = pay_token;
        paymentVerifyQueryReq.contract_id = contract_id;
        // This is true only when the stored user has a non-empty biologyToken. getUserEntity() must
        // not return null.
        paymentVerifyQueryReq.bioidentification_device = !StringUtils.isEmpty(UserInfoConfig.getInstance().getUserEntity().biologyToken);

        PayApi.requestPaymentVerify(paymentVerifyQueryReq, true, callback);
    }

    public void requestOrder(OrderReq orderReq, NetCallback callback){

        PayApi.requestOrder(orderReq, callback);
    }

    /**
     * The product type "GameCoins" and the language "en" are fixed. Currency and region are read
     * from the shared ConfigInfoManager at call time, and offerId is stored as the merchant id.
     */
    public void requestGetShelfInfo(String offerId,String openId, String roleId, GetShelfInfoReq.ActivityExtend activityExtend,String amount, NetCallback callback, boolean isShowLoading){
        GetShelfInfoReq req = new GetShelfInfoReq();
        req.setProductType("GameCoins");
        req.setCurrency(ConfigInfoManager.getInstance().getCurrencyType());
        req.setRegion(ConfigInfoManager.getInstance().getRegion());
        req.setGameOpenId(openId);
        req.setRoleId(roleId);

        req.setMerchantId(offerId);
        req.language = "en";

        PayApi.requestGetShelfInfo(req,isShowLoading, callback);
    }

    /**
     * The token is set as given, with no null check.
     */
    public void requestQueryTokenInfo(String token, NetCallback callback){

        QueryTokenInfoReq req = new QueryTokenInfoReq();
        req.setOrderToken(token);

        PayApi.requestQueryTokenInfo(req, callback);
    }

    public void requestThreedQuery(String pay_url, String pay_token, NetCallback callback){

        ThreedQueryReq req = ThreedQueryReq.getThreedQueryReq(pay_url, pay_token);
        PayApi.requestThreedQuery(req, callback);
    }

    /**
     * This call goes through ApiClient.create() rather than PayApi and sends a request that has no
     * fields set here.
     */
    public void requestContractsQuery(NetCallback callback){

        ContractsQueryReq contractsQueryReq = new ContractsQueryReq();
        ApiClient.create().requestContractsQuery(contractsQueryReq, callback);
    }
}
