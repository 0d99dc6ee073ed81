/*
 * Wraps card requests: unbind pairs the request body with the remove-card endpoint in a
 * NetworkManager builder and posts it.
 */
package cardapi;

import com.vallera.cardpackage.modulebaselib.network.ApiEndpoints;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.network.NetworkManager;
import com.vallera.cardpackage.modulepay.model.request.CardUnbindReq;

/**
 * Card requests, sent like ApiClient's.
 */
public class CardApiClient {

  // 删除卡信息
  public static void unbind(CardUnbindReq cardUnbindReq, NetCallback callback) {
    NetworkManager.RequestBuilder requestWrapper = NetworkManager.newBuilder().request(cardUnbindReq).url(ApiEndpoints.removeCardUrl);
    // The request goes out as a POST, and its outcome reaches the callback rather than a return
    // value.
    requestWrapper.build().postRequest(callback);
  }
}
