/*
 * Sends HTTP POST requests with OkHttp and hands the results to a NetCallback. A caller fills a
 * RequestBuilder with a URL, a body and optional header pairs, and build() returns a
 * NetworkManager whose client carries fixed timeouts. postRequestWithLoading encrypts the body
 * through the shared SecurityManager and may show a loading dialog. It then decrypts and
 * length-checks the reply in decryptResponseBody and records each call's outcome and duration with
 * CTIDataReportManager. enqueue instead sends the body and header pairs as given and passes the
 * raw Response back.
 */
package com.vallera.cardpackage.modulebaselib.network;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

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
    /**
     * Set only by RequestBuilder.build through setClient; an instance made with the public
     * constructor alone has a null client, so both send methods need build() to have run first.
     */
    private OkHttpClient client;
    private OkHttpClient.Builder clientBuilder;
    RequestBody formBody;
    private Map headers;

    /**
     * These static accessors over private state are used by RequestBuilder.build (setClient) and
     * by the anonymous callbacks in postRequestWithLoading (getRequestBuilder and parseResponse).
     */
    private static RequestBuilder getRequestBuilder(NetworkManager networkManager) {
        return networkManager.requestBuilder;
    }

    private static void setClient(NetworkManager networkManager, OkHttpClient client) {
        networkManager.client = client;
    }

    private static String parseResponse(NetworkManager networkManager, Response response) throws IOException {
        return networkManager.decryptResponseBody(response);
    }

    public static RequestBuilder newBuilder() {
        return new RequestBuilder();
    }

    /**
     * Reads the whole body as a string, which consumes it, then collects the single-letter
     * headers, decrypts, and trims the plaintext to the length given in N. It returns the raw
     * cipher text when decryption yields nothing. It returns a ret -1 error JSON when N is
     * missing, zero or larger than the plaintext. Otherwise it returns the first N bytes of the
     * plaintext.
     */
    private String decryptResponseBody(Response response) throws IOException {
        String oriCipherBody = response.body().string();
        Logger.info("NetworkManager", "oriBody : " + oriCipherBody);
        Headers respHeaders = response.headers();
        String oriMd5 = "";
        String oriAesSecretKey = "";
        String oriPrivateKey = "";
        String oriIv = "";
        String oriCipherKey = "";
        int oriDataLength = 0;

        // Decryption parameters arrive in single-letter response headers; N holds the plain body length
        for (int i = 0; i < respHeaders.size(); i++) {
            // The name is matched case-insensitively and the value is then fetched with
            // Headers.get, which returns the last value for that name, so a repeated header keeps
            // only its last value.
            if ("M".equalsIgnoreCase(respHeaders.name(i))) {
                oriMd5 = respHeaders.get("M");
            }
            if ("D".equalsIgnoreCase(respHeaders.name(i))) {
                oriCipherKey = respHeaders.get("D");
            }
            if ("N".equalsIgnoreCase(respHeaders.name(i))) {
                try {
                    oriDataLength = Integer.parseInt(respHeaders.get("N").trim());
                } catch (NumberFormatException | NullPointerException e) {
                    // A missing or non-numeric N leaves the length at 0, which later produces the
                    // invalid-length error JSON.
                    oriDataLength = 0;
                }
            }
            if ("A".equalsIgnoreCase(respHeaders.name(i))) {
                oriAesSecretKey = respHeaders.get("A");
            }
            if ("E".equalsIgnoreCase(respHeaders.name(i))) {
                oriPrivateKey = respHeaders.get("E");
            }
            if ("F".equalsIgnoreCase(respHeaders.name(i))) {
                oriIv = respHeaders.get("F");
            }
        }
        // A missing M or D is only logged; decryption is still attempted with the empty strings.
        if (StringUtils.isEmpty(oriMd5) || StringUtils.isEmpty(oriCipherKey)) {
            Logger.info("NetworkManager", response.request().url().toString() + "｜System Error: can not to parse response data");
        }
        // All five header values are stored on the process-wide SecurityManager instance before
        // AESDecrypt runs, and M and D are also passed to it directly.
        SecurityManager.getInstance().setSecurityParams(oriAesSecretKey, oriPrivateKey, oriIv, oriCipherKey, oriMd5);
        String plainBody = SecurityManager.getInstance().AESDecrypt(oriCipherBody, oriMd5, oriCipherKey);
        if (StringUtils.isEmpty(plainBody)) {
            Logger.info("NetworkManager", response.request().url().toString() + "｜RESP Body ERROR !!! ");
            // An empty decryption result returns the undecrypted body unchanged, so the callback
            // then receives cipher text rather than JSON.
            return oriCipherBody;
        } else {
            Logger.debug("NetworkManager", response.request().url().toString() + "｜RESP Body: " + plainBody);
        }
        if (StringUtils.isEmpty(plainBody)) {
            return "{\"ret\":-1,\"msg\":\"System Error: can not to parse response data\",\"data\":{}}";
        }
        String realBody = "{\"ret\":-1,\"msg\":\"System Error: invalid response data\",\"data\":{}}";
        // N is a byte count: the plaintext is converted with the default charset and cut to its
        // first N bytes. For example, a 12-byte plaintext {"ret":0} followed by three spaces, with
        // N = 9, yields {"ret":0}; with N = 13 it yields the invalid response error JSON.
        if (oriDataLength > 0) {
            byte[] bBody = plainBody.getBytes();
            if (bBody.length < oriDataLength) {
                Logger.info("NetworkManager", response.request().url().toString() + "｜Invalid response data: data length invalid");
            } else {
                byte[] newData = new byte[oriDataLength];
                System.arraycopy(bBody, 0, newData, 0, oriDataLength);
                realBody = new String(newData);
            }
        } else {
            Logger.info("NetworkManager", response.request().url().toString() + "｜Invalid response data: data length key invalid");
        }
        return realBody;
    }

    /**
     * Converts a raw map to OkHttp headers, skipping entries whose value is null; a null or empty
     * map gives no headers. Keys and values must be Strings or the casts throw ClassCastException,
     * and Headers.Builder.add rejects names or values containing characters it does not allow.
     */
    private Headers buildHeaders(Map map) {
        Headers.Builder builder = new Headers.Builder();
        if (map != null && map.size() > 0) {
            for (Object obj : map.keySet()) {
                if (map.get(obj) != null) {
                    builder.add((String) obj, (String) map.get(obj));
                }
            }
        }
        return builder.build();
    }

    public OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Each client gets a 10 s connect timeout and 30 s write and read timeouts; these are the
        // only settings applied to the client builder.
        this.clientBuilder = builder.connectTimeout(10, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS);
        if (this.requestBuilder.headers != null && this.requestBuilder.headers.size() > 0) {
            FormBody.Builder formBuilder = new FormBody.Builder();
            for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
                if (!TextUtils.isEmpty((CharSequence) entry.getValue()) && !TextUtils.isEmpty((CharSequence) entry.getKey())) {
                    formBuilder.add((String) entry.getKey(), (String) entry.getValue());
                }
            }
            this.formBody = formBuilder.build();
            this.headers = this.requestBuilder.headers;
        }
        return this.clientBuilder.build();
    }

    /**
     * Collects the request before build(); request() and body() write the same field, so whichever
     * is called later wins.
     */
    public static class RequestBuilder {
        private String body;
        private Map headers = new ArrayMap();
        private Map params;
        private String url;

        public RequestBuilder request(Object object) {
            this.body = JsonHelper.getInstance().toJson(object);
            return this;
        }

        public RequestBuilder body(String body) {
            this.body = body;
            return this;
        }

        public NetworkManager build() {
            NetworkManager instance = new NetworkManager();
            // setRequestBuilder must come before buildClient, which reads this.requestBuilder; the
            // resulting client is then stored through setClient.
            instance.setRequestBuilder(this);
            NetworkManager.setClient(instance, instance.buildClient());
            return instance;
        }

        /**
         * Stores the pair in params, which is created on first use, and not in the headers map. A
         * repeated key replaces the earlier value. Only enqueue sends params;
         * postRequestWithLoading sends the headers produced by encryptReqBody instead.
         */
        public RequestBuilder header(String key, String value) {
            if (this.params == null) {
                this.params = new ArrayMap();
            }
            this.params.put(key, value);
            return this;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }
    }

    public void initialize() {
    }

    public void postRequest(NetCallback netCallback) {
        // Shows the loading dialog by default.
        postRequestWithLoading(netCallback, true);
    }

    public void postRequestWithLoading(final NetCallback netCallback, final boolean showLoading) {
        // The dialog is opened on the top activity here and dismissed in the callbacks only when
        // showLoading is true, so each show is matched by exactly one dismiss.
        if (showLoading) {
            UiUtils.showLoading(ActivityStackUtil.getTopActivity(), "");
        }
        Logger.debug("NetworkManager", "requestPost builder.url: " + this.requestBuilder.url);
        Logger.debug("NetworkManager", "builder.body: " + this.requestBuilder.body);
        // The plain body is encrypted by the shared SecurityManager, which also returns the header
        // map sent with the request.
        SecurityManager.SecurityResult securityResult = SecurityManager.getInstance().encryptReqBody(this.requestBuilder.body);
        final Headers requestHeaders = buildHeaders(securityResult.headers);
        final RequestBody requestBody = RequestBody.create(securityResult.encBody.getBytes());
        // Timing starts before the call is enqueued, so reported durations include dispatcher
        // queueing and, on success, response decryption.
        final long startTime = System.currentTimeMillis();
        this.client.newCall(new Request.Builder().url(this.requestBuilder.url).headers(requestHeaders).post(requestBody).build()).enqueue(new Callback() {
            // Runs on an OkHttp background thread, as does onResponse. A transport failure becomes
            // a BaseResponseEntity with ret -1 and err_code -6. That entity is serialized and
            // passed to postError, then reported with the same code and the exception message.
            @Override
            public void onFailure(Call call, IOException e) {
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
                // request_id is recovered by parsing the original plain body back into
                // BaseRequestEntity, so the report needs that body to be JSON the helper can map.
                BaseRequestEntity baseRequestEntity = (BaseRequestEntity) JsonHelper.getInstance().fromJson(NetworkManager.getRequestBuilder(NetworkManager.this).body, BaseRequestEntity.class);
                CTIDataReportManager.instance().insertHttpData(HttpReportEntry.create(baseRequestEntity.request_id, call.request().url().toString(), baseResponseEntity.err_code, baseResponseEntity.err_info, elapsed, "network", ActivityStackUtil.currentFragment == null ? "" : String.valueOf(ActivityStackUtil.currentFragment.getId()), ActivityStackUtil.currentFragment == null ? "" : ActivityStackUtil.currentFragment.getClass().getSimpleName()));
            }

            // The HTTP status code is not examined, so any reply that decrypts without throwing is
            // delivered to postSuccess.
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result;
                try {
                    result = NetworkManager.parseResponse(NetworkManager.this, response);
                } catch (Exception e) {
                    // Any exception from reading or decrypting, checked or not, is routed through
                    // onFailure. The caller therefore gets postError with code -6, and the dialog
                    // is dismissed once there before this method returns.
                    onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e));
                    return;
                }
                // Elapsed time is measured after decryption and before the callback runs.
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
                String url = call.request().url().toString();
                // When no fragment is current, an empty id and class name are reported.
                String fragmentId = ActivityStackUtil.currentFragment == null ? "" : String.valueOf(ActivityStackUtil.currentFragment.getId());
                BaseFragment fragment = ActivityStackUtil.currentFragment;
                // Successful calls are reported with code 0 and empty error info.
                manager.insertHttpData(HttpReportEntry.create(requestId, url, "0", "", elapsed, "network", fragmentId, fragment == null ? "" : fragment.getClass().getSimpleName()));
            }
        });
    }

    public void enqueue(final NetCallback netCallback) {
        // Sends the body bytes unencrypted, with the builder's params as headers, no loading
        // dialog and no report; body must be set or getBytes throws NullPointerException.
        RequestBody requestBody = RequestBody.create(this.requestBuilder.body.getBytes());
        this.client.newCall(new Request.Builder().url(this.requestBuilder.url).headers(buildHeaders(this.requestBuilder.params)).post(requestBody).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (netCallback != null) {
                    // A failure passes only -1 and an empty message, so the exception details do
                    // not reach the callback.
                    netCallback.postError(-1, "");
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The Response is handed over unread, so reading and closing its body falls to
                // postResult.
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
