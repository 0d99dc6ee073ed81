/*
 * Static helpers for the login flow. Each one builds a request with NetworkManager's builder,
 * pairing one request object with one ApiEndpoints URL, and posts it with postRequest. The reply
 * goes to the caller's NetCallback. No method waits for the reply or keeps state, so each call
 * builds and posts one request on its own.
 */
package api;

import com.vallera.cardpackage.modulebaselib.model.request.LoginReq;
import com.vallera.cardpackage.modulebaselib.model.request.SetPayPwdReq;
import com.vallera.cardpackage.modulebaselib.network.ApiEndpoints;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.network.NetworkManager;
import com.vallera.cardpackage.modulelogin.model.request.MBLoginUrlReq;
import com.vallera.cardpackage.modulelogin.model.request.RefreshTokenReq;
import com.vallera.cardpackage.modulelogin.model.request.TokenVerifyReq;
import com.vallera.cardpackage.modulelogin.model.request.VerifyUNameReq;

/**
 * Login-module requests, sent like ApiClient's.
 */
public class ApiRequester {

  // 登录（密码、第三方、邮箱验证、设置密码）
  public static void postLogin(LoginReq loginReq, NetCallback callback) {
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(loginReq).url(ApiEndpoints.loginUrl);
    requestWrapper.build().postRequest(callback);
  }

  /**
   * The username check posts to loginUsernameUrl, a different endpoint from postLogin's loginUrl.
   */
  public static void verifyUserName(VerifyUNameReq verifyUNameReq, NetCallback callback) {
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(verifyUNameReq).url(ApiEndpoints.loginUsernameUrl);
    requestWrapper.build().postRequest(callback);
  }

  public static void verifyToken(TokenVerifyReq tokenVerifyReq, NetCallback callback) {
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(tokenVerifyReq).url(ApiEndpoints.tokenVerifyUrl);
    requestWrapper.build().postRequest(callback);
  }

  /**
   * The refresh request goes to refreshTokenUrl, separate from the tokenVerifyUrl used by
   * verifyToken. Storing whatever the reply carries is up to the callback.
   */
  public static void refreshToken(RefreshTokenReq refreshTokenReq, NetCallback callback) {
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(refreshTokenReq).url(ApiEndpoints.refreshTokenUrl);
    requestWrapper.build().postRequest(callback);
  }

  // 设置支付密码
  public static void setPayPwd(SetPayPwdReq setPayPwdReq, NetCallback callback) {
    // This uses the same endpoint and request type as PayApi.requestSetPayPwd and
    // RequestApi.setPayPassword, so all three send the same request.
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(setPayPwdReq).url(ApiEndpoints.setPayPasswordUrl);
    requestWrapper.build().postRequest(callback);
  }

  /**
   * This sends exactly what verifyToken sends. The overload is chosen by the argument's static
   * type: a TokenVerifyReq comes here, and an MBLoginUrlReq goes to the method below.
   */
  public static void request(TokenVerifyReq tokenVerifyReq, NetCallback callback) {
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(tokenVerifyReq).url(ApiEndpoints.tokenVerifyUrl);
    requestWrapper.build().postRequest(callback);
  }

  // 获取登录url
  public static void request(MBLoginUrlReq mbLoginUrlReq, NetCallback callback) {
    // Posts to storeLoginUrlUrl. This is the only method here that reaches that endpoint.
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(mbLoginUrlReq).url(ApiEndpoints.storeLoginUrlUrl);
    requestWrapper.build().postRequest(callback);
  }
}
