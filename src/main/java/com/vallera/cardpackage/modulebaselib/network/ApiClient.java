/*
 * Sends the base module's backend requests: each method wraps a request object and an ApiEndpoints
 * URL in a NetworkManager builder, posts it and hands the outcome to a NetCallback. All methods
 * but requestContractsQuery are static; that one needs an instance from create() and wraps the
 * caller's callback in a typed adapter for ContractsQueryRes. Requests that log themselves call
 * toString on the argument first, so a null request fails before anything is sent.
 */
package com.vallera.cardpackage.modulebaselib.network;

import com.vallera.cardpackage.modulebaselib.model.request.ConfigInfoReq;
import com.vallera.cardpackage.modulebaselib.model.request.ContractsQueryReq;
import com.vallera.cardpackage.modulebaselib.model.request.DeleteRedPointReq;
import com.vallera.cardpackage.modulebaselib.model.request.LogoutReq;
import com.vallera.cardpackage.modulebaselib.model.request.MiniGameActionReq;
import com.vallera.cardpackage.modulebaselib.model.request.MiniGameReq;
import com.vallera.cardpackage.modulebaselib.model.response.ContractsQueryRes;
import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;
import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;

import logging.Logger;

public class ApiClient {

  private static String tag = "BaseApiClient";

  /**
   * Returns a new instance each time; instances hold no state of their own.
   */
  public static ApiClient create() {

    return new ApiClient();
  }

  // 游戏查询
  public static void requestMiniGame(MiniGameReq miniGameReq, NetCallback callback) {
    Logger.debug(tag, "requestMiniGame miniGameReq: " + miniGameReq.toString());

    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(miniGameReq).url(ApiEndpoints.queryMiniGameUrl);
    requestWrapper.build().postRequest(callback);
  }

  // 红点删除
  public static void requestDeleteRedPoint(DeleteRedPointReq deleteRedPointReq, NetCallback callback) {

    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(deleteRedPointReq).url(ApiEndpoints.deleteRedPointUrl);
    requestWrapper.build().postRequest(callback);
  }

  // 红点查询
  public static void requestBaseInfo(NetCallback callback) {

    // No request-specific fields; the body is a bare BaseRequestEntity.
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(new BaseRequestEntity()).url(ApiEndpoints.redPointUrl);
    requestWrapper.build().postRequest(callback);
  }

  public static void requestLogout(LogoutReq logoutReq, NetCallback callback) {

    Logger.debug(tag, " requestLogout logoutReq : " + logoutReq.toString());
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder()
            .request(logoutReq)
            .url(ApiEndpoints.logoutUrl);
    requestWrapper.build().postRequest(callback);
  }

  // 游戏行为
  public static void requestActionMiniGame(MiniGameActionReq miniGameActionReq, NetCallback callback) {

    Logger.debug(tag, "requestActionMiniGame miniGameActionReq: " + miniGameActionReq.toString());
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder()
            .request(miniGameActionReq)
            .url(ApiEndpoints.actionMiniGameUrl);
    // Unlike the other static requests, this one goes through postRequestWithLoading.
    requestWrapper.build().postRequestWithLoading(callback, false);
  }

  // 系统配置
  public static void requestConfigInfo(ConfigInfoReq configInfoReq, NetCallback callback) {
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(configInfoReq).url(ApiEndpoints.configInfoUrl);
    requestWrapper.build().postRequest(callback);
  }

  /**
   * Synchronized on the ApiClient instance, so concurrent calls through the same instance build
   * and dispatch one at a time; calls through different create() instances do not exclude each
   * other.
   */
  public synchronized void requestContractsQuery(ContractsQueryReq contractsQueryReq, NetCallback callback) {
    String cardType = contractsQueryReq.card_type;
    if (cardType == null) cardType = "";
    boolean isClub = StringUtils.isEmpty(cardType);
    boolean isContract = "contracts_card".equals(cardType);
    boolean isFidelity = "loyalty_card".equals(cardType);
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder()
            .request(contractsQueryReq)
            .url(ApiEndpoints.queryContractsUrl);
    // The callback is created from the raw NetCallback type, so its abstract methods take
    // BaseResponseEntity. NetCallback parses into ContractsQueryRes.class, which makes the casts
    // in the two overrides below hold on both the success path and the JSON_ERR error path.
    requestWrapper.build().postRequestWithLoading(new NetCallback(ContractsQueryRes.class) {
      public void onError(int status, ContractsQueryRes contractsQueryRes) {
        // A null caller callback is allowed; the result is then dropped.
        if (callback != null) {
          callback.onError(status, contractsQueryRes);
        }
      }

      public void onSuccess(ContractsQueryRes contractsQueryRes) {
        if (callback != null) {
          callback.onSuccess(contractsQueryRes);
        }
      }

      // Bridges the erased signature to the typed overload above, which forwards to the caller.
      @Override public void onError(int status, BaseResponseEntity entity) {
        onError(status, (ContractsQueryRes) entity);
      }

      @Override public void onSuccess(BaseResponseEntity entity) {
        onSuccess((ContractsQueryRes) entity);
      }
    }, false);
  }

}
