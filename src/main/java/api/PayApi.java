/*
 * Static helpers for the pay flow. Each wraps one request object and one ApiEndpoints URL in a
 * NetworkManager request and posts it, and the reply goes to the caller's NetCallback. The first
 * three methods take showLoading and post through postRequestWithLoading; every later method has
 * no such flag and uses postRequest. None of them keeps state, so the order of steps such as
 * ordering, paying and querying is up to the callers.
 */
package api;

import com.vallera.cardpackage.modulebaselib.model.request.GetShelfInfoReq;
import com.vallera.cardpackage.modulebaselib.model.request.GetUserIdBindReq;
import com.vallera.cardpackage.modulebaselib.model.request.SetPayPwdReq;
import com.vallera.cardpackage.modulebaselib.network.ApiEndpoints;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.network.NetworkManager;
import com.vallera.cardpackage.modulepay.model.request.BioidentificationReq;
import com.vallera.cardpackage.modulepay.model.request.CardInfoReq;
import com.vallera.cardpackage.modulepay.model.request.CardbinQueryReq;
import com.vallera.cardpackage.modulepay.model.request.GetBuyOrderStatusReq;
import com.vallera.cardpackage.modulepay.model.request.OrderReq;
import com.vallera.cardpackage.modulepay.model.request.PaymentQueryReq;
import com.vallera.cardpackage.modulepay.model.request.PaymentReq;
import com.vallera.cardpackage.modulepay.model.request.PaymentVerifyQueryReq;
import com.vallera.cardpackage.modulepay.model.request.QueryRedeemCodeInfoReq;
import com.vallera.cardpackage.modulepay.model.request.QueryTokenInfoReq;
import com.vallera.cardpackage.modulepay.model.request.ThreedQueryReq;

/**
 * Pay-module requests, sent like ApiClient's; a boolean argument is the showLoading flag of
 * postRequestWithLoading.
 */
public class PayApi {

  // 发起支付
  public static void requestPayment(PaymentReq paymentReq, boolean showLoading, NetCallback callback) {
    // showLoading is passed on unchanged; whether anything is shown while the request runs is
    // decided inside postRequestWithLoading.
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(paymentReq).url(ApiEndpoints.paymentUrl);
    requestWrapper.build().postRequestWithLoading(callback, showLoading);
  }

  // 查询当前支付风控类型
  public static void requestPaymentVerify(PaymentVerifyQueryReq paymentVerifyQueryReq, boolean showLoading, NetCallback callback) {
    // Posts to paymentRiskCheckUrl, not paymentUrl, with the same loading flag handling as
    // requestPayment.
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(paymentVerifyQueryReq).url(ApiEndpoints.paymentRiskCheckUrl);
    requestWrapper.build().postRequestWithLoading(callback, showLoading);
  }

  public static void requestGetShelfInfo(GetShelfInfoReq getShelfInfoReq, boolean showLoading, NetCallback callback) {
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(getShelfInfoReq).url(ApiEndpoints.shelfInfoUrl);
    // Like the two methods above, this forwards showLoading. It is one of three requests here
    // whose type comes from the base library, along with GetUserIdBindReq and SetPayPwdReq.
    requestWrapper.build().postRequestWithLoading(callback, showLoading);
  }

  // 统一下单
  public static void requestOrder(OrderReq orderReq, NetCallback callback) {
    // Unlike the three methods above, this has no showLoading argument and posts with postRequest.
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(orderReq).url(ApiEndpoints.orderBuyUrl);
    requestWrapper.build().postRequest(callback);
  }

  public static void requestQueryTokenInfo(QueryTokenInfoReq queryTokenInfoReq, NetCallback callback) {
    // Posts to queryOrderTokenInfoUrl, which is not one of the token endpoints that ApiRequester
    // uses.
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(queryTokenInfoReq).url(ApiEndpoints.queryOrderTokenInfoUrl);
    requestWrapper.build().postRequest(callback);
  }

  // 设置支付密码
  public static void requestSetPayPwd(SetPayPwdReq setPayPwdReq, NetCallback callback) {
    // The same endpoint and request type as ApiRequester.setPayPwd and RequestApi.setPayPassword.
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(setPayPwdReq).url(ApiEndpoints.setPayPasswordUrl);
    requestWrapper.build().postRequest(callback);
  }

  public static void requestPaymentQuery(PaymentQueryReq paymentQueryReq, NetCallback callback) {
    // Posts to queryPaymentUrl, which is separate from the paymentRiskCheckUrl used by
    // requestPaymentVerify.
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(paymentQueryReq).url(ApiEndpoints.queryPaymentUrl);
    requestWrapper.build().postRequest(callback);
  }

  // 卡BIN查询银行卡信息
  public static void requestCardBinQuery(CardbinQueryReq cardbinQueryReq, NetCallback callback) {
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(cardbinQueryReq).url(ApiEndpoints.queryCardBinUrl);
    requestWrapper.build().postRequest(callback);
  }

  // 查询 3DS 是否需要验证
  public static void requestThreedQuery(ThreedQueryReq threedQueryReq, NetCallback callback) {
    // Posts to queryThreeDsUrl and only sends the query. Any follow-up the reply calls for is left
    // to the callback.
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(threedQueryReq).url(ApiEndpoints.queryThreeDsUrl);
    requestWrapper.build().postRequest(callback);
  }

  // 生物识别
  public static void requestBioidentification(BioidentificationReq bioidentificationReq, NetCallback callback) {
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(bioidentificationReq).url(ApiEndpoints.bioIdentificationUrl);
    requestWrapper.build().postRequest(callback);
  }

  // 查询订单
  public static void requestBuyOrderStatus(GetBuyOrderStatusReq getBuyOrderStatusReq, NetCallback callback) {
    // Posts to queryBuyOrderStatusUrl, which is separate from the queryPaymentUrl used by
    // requestPaymentQuery.
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(getBuyOrderStatusReq).url(ApiEndpoints.queryBuyOrderStatusUrl);
    requestWrapper.build().postRequest(callback);
  }

  public static void requestCardInfo(CardInfoReq cardInfoReq, NetCallback callback) {
    // Posts to cardInfoUrl, which is separate from the queryCardBinUrl used by
    // requestCardBinQuery.
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(cardInfoReq).url(ApiEndpoints.cardInfoUrl);
    requestWrapper.build().postRequest(callback);
  }

  public static void requestGetUserIdBind(GetUserIdBindReq getUserIdBindReq, NetCallback callback) {
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(getUserIdBindReq).url(ApiEndpoints.userIdBindInfoUrl);
    requestWrapper.build().postRequest(callback);
  }

  public static void requestRedeemCodeInfo(QueryRedeemCodeInfoReq queryRedeemCodeInfoReq, NetCallback callback) {
    // Posts to queryRedeemCodeInfoUrl. Like every method from requestOrder onward, it has no
    // loading flag.
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(queryRedeemCodeInfoReq).url(ApiEndpoints.queryRedeemCodeInfoUrl);
    requestWrapper.build().postRequest(callback);
  }
}
