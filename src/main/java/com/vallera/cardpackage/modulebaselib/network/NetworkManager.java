package com.vallera.cardpackage.modulebaselib.network;

import E6.B_2;
import E6.C_2;
import E6.D_2;
import E6.e_2;
import E6.f_2;
import E6.s_2;
import E6.u_2;
import E6.z_2;

import android.text.TextUtils;

import com.vallera.cardpackage.modulebaselib.model.SecurityManager;
import com.vallera.cardpackage.modulebaselib.network.model.BaseRequestEntity;
import com.vallera.cardpackage.modulebaselib.network.model.BaseResponseEntity;
import com.vallera.cardpackage.modulebaselib.network.report.CTIDataReportManager;
import com.vallera.cardpackage.modulebaselib.ui.BaseFragment;
import com.vallera.cardpackage.modulebaselib.utils.ActivityStackUtil;
import com.vallera.cardpackage.modulebaselib.utils.JsonHelper;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;

import logging.Logger;
import com.vallera.cardpackage.modulebaselib.network.HttpReportEntry;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class NetworkManager {
    private RequestBuilder requestBuilder;
    private z_2 client;
    private z_2.a_2 clientBuilder;
    C_2 formBody;
    private Map headers;

    private static RequestBuilder getRequestBuilder(NetworkManager networkManager) {
        return networkManager.requestBuilder;
    }

    private static void setClient(NetworkManager networkManager, z_2 client) {
        networkManager.client = client;
    }

    private static String parseResponse(NetworkManager networkManager, D_2 response) {
        return networkManager.decryptResponseBody(response);
    }

    public static RequestBuilder newBuilder() {
        return new RequestBuilder();
    }

    private String decryptResponseBody(D_2 response) {
        String oriCipherBody = response.b().v();
        Logger.info("NetworkManager", "oriBody : " + oriCipherBody);
        u_2 respHeaders = response.x();
        String oriMd5 = "";
        String oriAesSecretKey = "";
        String oriPrivateKey = "";
        String oriIv = "";
        String oriCipherKey = "";
        int oriDataLength = 0;

        // Decryption parameters arrive in single-letter response headers; N holds the plain body length
        for (int i = 0; i < respHeaders.size(); i++) {
            if ("M".equalsIgnoreCase(respHeaders.e(i))) {
                oriMd5 = respHeaders.a("M");
            }
            if ("D".equalsIgnoreCase(respHeaders.e(i))) {
                oriCipherKey = respHeaders.a("D");
            }
            if ("N".equalsIgnoreCase(respHeaders.e(i))) {
                try {
                    oriDataLength = Integer.parseInt(respHeaders.a("N").trim());
                } catch (NumberFormatException | NullPointerException e) {
                    oriDataLength = 0;
                }
            }
            if ("A".equalsIgnoreCase(respHeaders.e(i))) {
                oriAesSecretKey = respHeaders.a("A");
            }
            if ("E".equalsIgnoreCase(respHeaders.e(i))) {
                oriPrivateKey = respHeaders.a("E");
            }
            if ("F".equalsIgnoreCase(respHeaders.e(i))) {
                oriIv = respHeaders.a("F");
            }
        }
        if (StringUtils.isEmpty(oriMd5) || StringUtils.isEmpty(oriCipherKey)) {
            Logger.info("NetworkManager", response.J().k().toString() + "｜System Error: can not to parse response data");
        }
        SecurityManager.getInstance().setSecurityParams(oriAesSecretKey, oriPrivateKey, oriIv, oriCipherKey, oriMd5);
        String plainBody = SecurityManager.getInstance().AESDecrypt(oriCipherBody, oriMd5, oriCipherKey);
        if (StringUtils.isEmpty(plainBody)) {
            Logger.info("NetworkManager", response.J().k().toString() + "｜RESP Body ERROR !!! ");
            return oriCipherBody;
        } else {
            Logger.debug("NetworkManager", response.J().k().toString() + "｜RESP Body: " + plainBody);
        }
        if (StringUtils.isEmpty(plainBody)) {
            return "{\"ret\":-1,\"msg\":\"System Error: can not to parse response data\",\"data\":{}}";
        }
        String realBody = "{\"ret\":-1,\"msg\":\"System Error: invalid response data\",\"data\":{}}";
        if (oriDataLength > 0) {
            byte[] bBody = plainBody.getBytes();
            if (bBody.length < oriDataLength) {
                Logger.info("NetworkManager", response.J().k().toString() + "｜Invalid response data: data length invalid");
            } else {
                byte[] newData = new byte[oriDataLength];
                System.arraycopy(bBody, 0, newData, 0, oriDataLength);
                realBody = new String(newData);
            }
        } else {
            Logger.info("NetworkManager", response.J().k().toString() + "｜Invalid response data: data length key invalid");
        }
        return realBody;
    }

    private u_2 buildHeaders(Map map) {
        u_2.a_2 builder = new u_2.a_2();
        if (map != null && map.size() > 0) {
            for (Object obj : map.keySet()) {
                if (map.get(obj) != null) {
                    builder.a((String) obj, (String) map.get(obj));
                }
            }
        }
        return builder.f();
    }

    public z_2 buildClient() {
        z_2.a_2 builder = new z_2.a_2();
        this.clientBuilder = builder.c(10, TimeUnit.SECONDS).Q(30, TimeUnit.SECONDS).N(30, TimeUnit.SECONDS);
        if (this.requestBuilder.headers != null && this.requestBuilder.headers.size() > 0) {
            s_2.a_2 formBuilder = new s_2.a_2();
            for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
                if (!TextUtils.isEmpty((CharSequence) entry.getValue()) && !TextUtils.isEmpty((CharSequence) entry.getKey())) {
                    formBuilder.a((String) entry.getKey(), (String) entry.getValue());
                }
            }
            this.formBody = formBuilder.c();
            this.headers = this.requestBuilder.headers;
        }
        return this.clientBuilder.b();
    }

    public static class RequestBuilder {
        private String body;
        private Map headers = new p.a_2();
        private Map params;
        private String url;

        public RequestBuilder setJsonBody(Object object) {
            this.body = JsonHelper.getInstance().toJson(object);
            return this;
        }

        public RequestBuilder setBody(String body) {
            this.body = body;
            return this;
        }

        public NetworkManager build() {
            NetworkManager instance = new NetworkManager();
            instance.setRequestBuilder(this);
            NetworkManager.setClient(instance, instance.buildClient());
            return instance;
        }

        public RequestBuilder addParam(String key, String value) {
            if (this.params == null) {
                this.params = new p.a_2();
            }
            this.params.put(key, value);
            return this;
        }

        public RequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }
    }

    public void initialize() {
    }

    public void postRequest(NetCallback netCallback) {
        postRequestWithLoading(netCallback, true);
    }

    public void postRequestWithLoading(final NetCallback netCallback, final boolean showLoading) {
        if (showLoading) {
            UiUtils.showLoading(ActivityStackUtil.getTopActivity(), "");
        }
        Logger.debug("NetworkManager", "requestPost builder.url: " + this.requestBuilder.url);
        Logger.debug("NetworkManager", "builder.body: " + this.requestBuilder.body);
        SecurityManager.SecurityResult securityResult = SecurityManager.getInstance().encryptReqBody(this.requestBuilder.body);
        final u_2 requestHeaders = buildHeaders(securityResult.headers);
        final C_2 requestBody = C_2.create(securityResult.encBody.getBytes());
        final long startTime = System.currentTimeMillis();
        this.client.a(new B_2.a_2().l(this.requestBuilder.url).e(requestHeaders).g(requestBody).b()).B(new f_2() {
            @Override
            public void onFailure(e_2 call, IOException e) {
                BaseResponseEntity baseResponseEntity = new BaseResponseEntity();
                baseResponseEntity.ret = -1;
                baseResponseEntity.err_code = "-6";
                baseResponseEntity.err_info = e.getMessage();
                baseResponseEntity.msg = "Net error or cannot connect to server, please try again";
                NetCallback callback = netCallback;
                if (callback != null) {
                    callback.postError(-1, JsonHelper.getInstance().toJson(baseResponseEntity));
                }
                Logger.error("NetworkManager", "onResponse onFailure : " + JsonHelper.getInstance().toJson(baseResponseEntity));
                if (showLoading) {
                    UiUtils.dismissLoading();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                BaseRequestEntity baseRequestEntity = (BaseRequestEntity) JsonHelper.getInstance().fromJson(NetworkManager.getRequestBuilder(NetworkManager.this).body, BaseRequestEntity.class);
                CTIDataReportManager.instance().insertHttpData(HttpReportEntry.create(baseRequestEntity.request_id, call.v().k().toString(), baseResponseEntity.err_code, baseResponseEntity.err_info, elapsed, "network", ActivityStackUtil.currentFragment == null ? "" : String.valueOf(ActivityStackUtil.currentFragment.getId()), ActivityStackUtil.currentFragment == null ? "" : ActivityStackUtil.currentFragment.getClass().getSimpleName()));
            }

            @Override
            public void onResponse(e_2 call, D_2 response) {
                String result = NetworkManager.parseResponse(NetworkManager.this, response);
                long elapsed = System.currentTimeMillis() - startTime;
                NetCallback callback = netCallback;
                if (callback != null) {
                    callback.postSuccess(result);
                }
                if (showLoading) {
                    UiUtils.dismissLoading();
                }
                BaseRequestEntity baseRequestEntity = (BaseRequestEntity) JsonHelper.getInstance().fromJson(NetworkManager.getRequestBuilder(NetworkManager.this).body, BaseRequestEntity.class);
                CTIDataReportManager manager = CTIDataReportManager.instance();
                String requestId = baseRequestEntity.request_id;
                String url = call.v().k().toString();
                String fragmentId = ActivityStackUtil.currentFragment == null ? "" : String.valueOf(ActivityStackUtil.currentFragment.getId());
                BaseFragment fragment = ActivityStackUtil.currentFragment;
                manager.insertHttpData(HttpReportEntry.create(requestId, url, "0", "", elapsed, "network", fragmentId, fragment == null ? "" : fragment.getClass().getSimpleName()));
            }
        });
    }

    public void postRawRequest(final NetCallback netCallback) {
        C_2 requestBody = C_2.create(this.requestBuilder.body.getBytes());
        this.client.a(new B_2.a_2().l(this.requestBuilder.url).e(buildHeaders(this.requestBuilder.params)).g(requestBody).b()).B(new f_2() {
            @Override
            public void onFailure(e_2 call, IOException e) {
                if (netCallback != null) {
                    netCallback.postError(-1, "");
                }
            }

            @Override
            public void onResponse(e_2 call, D_2 response) {
                NetCallback callback = netCallback;
                if (callback != null) {
                    callback.postResult(response);
                }
            }
        });
    }

    public void setRequestBuilder(RequestBuilder requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    public NetworkManager() {
        initialize();
    }
}
