/*
 * Each method builds a request through NetworkManager's builder from the given request body and a
 * fixed ApiEndpoints url, posts it, and returns at once; the outcome reaches the caller only
 * through the NetCallback. The first four methods use postRequestWithLoading and pass on the
 * caller's showLoading flag, while the others use postRequest, which takes no such flag. No state
 * is kept between calls, so the methods can be called in any order.
 */
package mainapi;

import com.vallera.cardpackage.modulebaselib.model.request.GetMerchantsReq;
import com.vallera.cardpackage.modulebaselib.model.request.GetShelfInfoReq;
import com.vallera.cardpackage.modulebaselib.model.request.GetUserIdBindReq;
import com.vallera.cardpackage.modulebaselib.network.ApiEndpoints;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.network.NetworkManager;
import com.vallera.cardpackage.modulemain.model.request.GetAdsReq;
import com.vallera.cardpackage.modulemain.model.request.GetCurrencyZoneReq;
import com.vallera.cardpackage.modulemain.model.request.GetPromotionsReq;
import com.vallera.cardpackage.modulemain.model.request.GetRegionCurrencyTypeReq;
import com.vallera.cardpackage.modulemain.model.request.GetRoleInfoReq;
import com.vallera.cardpackage.modulemain.model.response.QueryVipHomeRes;

/**
 * Main-module requests, sent like ApiClient's; a boolean argument is the showLoading flag of
 * postRequestWithLoading.
 */
public class MainApiClient {

  /**
   * Posts getAdsReq to adsQueryUrl, passing showLoading through unchanged.
   */
  public static void getAds(GetAdsReq getAdsReq, boolean showLoading, NetCallback callback) {
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(getAdsReq).url(ApiEndpoints.adsQueryUrl);
    requestWrapper.build().postRequestWithLoading(callback, showLoading);
  }

  /**
   * Posts getMerchantsReq to merchantListUrl, with the caller's showLoading.
   */
  public static void getMerchants(GetMerchantsReq getMerchantsReq, boolean showLoading, NetCallback callback) {
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(getMerchantsReq).url(ApiEndpoints.merchantListUrl);
    requestWrapper.build().postRequestWithLoading(callback, showLoading);
  }

  /**
   * Posts getPromotionsReq to promotionListUrl, with the caller's showLoading.
   */
  public static void getPromotions(GetPromotionsReq getPromotionsReq, boolean showLoading, NetCallback callback) {
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(getPromotionsReq).url(ApiEndpoints.promotionListUrl);
    requestWrapper.build().postRequestWithLoading(callback, showLoading);
  }

  /**
   * Posts getShelfInfoReq to shelfInfoUrl, with the caller's showLoading.
   */
  public static void getShelfInfo(GetShelfInfoReq getShelfInfoReq, boolean showLoading, NetCallback callback) {
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(getShelfInfoReq).url(ApiEndpoints.shelfInfoUrl);
    requestWrapper.build().postRequestWithLoading(callback, showLoading);
  }

  // 获取币种区域
  public static void getCurrencyZone(GetCurrencyZoneReq getCurrencyZoneReq, NetCallback callback) {
    // Sent to currencyZoneUrl through postRequest, so the caller cannot choose a loading flag
    // here.
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(getCurrencyZoneReq).url(ApiEndpoints.currencyZoneUrl);
    requestWrapper.build().postRequest(callback);
  }

  // 获取用户区域及币种
  public static void getRegionCurrencyType(GetRegionCurrencyTypeReq getRegionCurrencyTypeReq, NetCallback callback) {
    // Sent to regionCurrencyTypeUrl through postRequest, with no loading flag.
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(getRegionCurrencyTypeReq).url(ApiEndpoints.regionCurrencyTypeUrl);
    requestWrapper.build().postRequest(callback);
  }

  /**
   * Posts getRoleInfoReq to roleInfoUrl through postRequest.
   */
  public static void getRoleInfo(GetRoleInfoReq getRoleInfoReq, NetCallback callback) {
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(getRoleInfoReq).url(ApiEndpoints.roleInfoUrl);
    requestWrapper.build().postRequest(callback);
  }

  /**
   * Posts getUserIdBindReq to userIdBindInfoUrl through postRequest.
   */
  public static void getUserIdBind(GetUserIdBindReq getUserIdBindReq, NetCallback callback) {
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(getUserIdBindReq).url(ApiEndpoints.userIdBindInfoUrl);
    requestWrapper.build().postRequest(callback);
  }

  /**
   * The QueryVipHomeRes object is sent as the request body to vipHomePageUrl through postRequest.
   */
  public static void queryVipHome(QueryVipHomeRes queryVipHomeReq, NetCallback callback) {
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(queryVipHomeReq).url(ApiEndpoints.vipHomePageUrl);
    requestWrapper.build().postRequest(callback);
  }
}
