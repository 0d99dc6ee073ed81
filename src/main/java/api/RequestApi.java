/*
 * Static helpers for the settings screens. Each posts one request to one ApiEndpoints URL through
 * NetworkManager's postRequest, and the reply goes to the caller's NetCallback. None of them keeps
 * state.
 */
package api;

import com.vallera.cardpackage.modulebaselib.model.request.LoginReq;
import com.vallera.cardpackage.modulebaselib.model.request.SetPayPwdReq;
import com.vallera.cardpackage.modulebaselib.network.ApiEndpoints;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.network.NetworkManager;
import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;
import com.vallera.cardpackage.modulesetting.model.request.FeedbackReq;
import com.vallera.cardpackage.modulesetting.model.request.ModifyPwdReq;

/**
 * Setting-module requests, sent like ApiClient's.
 */
public class RequestApi {

  // 获取 CosToken
  public static void getCosToken(NetCallback callback) {
    // getCosToken takes no request of its own, so it sends a new BaseRequestEntity, with nothing
    // set on it here, to tempKeyUrl.
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(new BaseRequestEntity()).url(ApiEndpoints.tempKeyUrl);
    requestWrapper.build().postRequest(callback);
  }

  // 发布反馈内容
  public static void submitFeedback(FeedbackReq feedbackReq, NetCallback callback) {
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(feedbackReq).url(ApiEndpoints.postFeedbackUrl);
    // Posts the feedback to postFeedbackUrl. Anything the feedback refers to must already be in
    // feedbackReq when this is called.
    requestWrapper.build().postRequest(callback);
  }

  // 修改密码
  public static void modifyPassword(ModifyPwdReq modifyPwdReq, NetCallback callback) {
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(modifyPwdReq).url(ApiEndpoints.modifyPasswordUrl);
    requestWrapper.build().postRequest(callback);
  }

  // 设置登录密码
  public static void setLoginPassword(LoginReq loginReq, NetCallback callback) {
    // Setting the login password posts a LoginReq to loginUrl, the same URL and type that
    // ApiRequester.postLogin uses.
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(loginReq).url(ApiEndpoints.loginUrl);
    requestWrapper.build().postRequest(callback);
  }

  // 设置支付密码
  public static void setPayPassword(SetPayPwdReq setPayPwdReq, NetCallback callback) {
    // The same endpoint and request type as ApiRequester.setPayPwd and PayApi.requestSetPayPwd.
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(setPayPwdReq).url(ApiEndpoints.setPayPasswordUrl);
    requestWrapper.build().postRequest(callback);
  }
}
