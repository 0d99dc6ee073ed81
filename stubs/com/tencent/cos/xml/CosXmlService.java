// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml), which no registry serves: only the
// members cos.CosServiceManager calls, with the real names.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

/**
 * Uploads an object with a PUT request signed by the temporary key (its id and session token), on
 * a thread of its own, and tells the listener. The object goes to the bucket's COS host; when the
 * app is pointed at the stand-in backend (system property cardpackage.baseUrl) it goes to that
 * backend's object store instead, at /cos/{bucket}/{key}, which serves it back there.
 */
public class CosXmlService {
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public void putObjectAsync(PutObjectRequest request, CosXmlResultListener listener) {
        new Thread(() -> {
            try {
                CosXmlResult result = putObject(request);
                listener.onSuccess(request, result);
            } catch (CosXmlClientException e) {
                listener.onFail(request, e, null);
            } catch (CosXmlServiceException e) {
                listener.onFail(request, null, e);
            }
        }, "cos-upload").start();
    }

    private CosXmlResult putObject(PutObjectRequest request) throws CosXmlClientException, CosXmlServiceException {
        SessionQCloudCredentials key = credentialProvider.getCredentials();
        if (key == null || !key.isValid()) {
            throw new CosXmlClientException(10004, "the temporary key is missing or expired");
        }
        String base = System.getProperty("cardpackage.baseUrl");
        String url = base != null ? base + "/cos/" + request.getBucket() + "/" + request.getCosPath()
                : (config.isHttps() ? "https://" : "http://") + request.getBucket() + ".cos." + config.getRegion()
                + ".myqcloud.com/" + request.getCosPath();
        try {
            byte[] body = Files.readAllBytes(new File(request.getSrcPath()).toPath());
            HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
            http.setRequestMethod("PUT");
            http.setDoOutput(true);
            http.setRequestProperty("Authorization", "q-ak=" + key.getSecretId());
            http.setRequestProperty("x-cos-security-token", key.getToken());
            try (OutputStream out = http.getOutputStream()) {
                out.write(body);
            }
            int code = http.getResponseCode();
            if (code / 100 != 2) {
                throw new CosXmlServiceException("PUT " + request.getCosPath() + ": HTTP " + code);
            }
            CosXmlResult result = new CosXmlResult();
            result.httpCode = code;
            result.httpMessage = http.getResponseMessage();
            result.accessUrl = url;
            return result;
        } catch (java.io.IOException e) {
            throw new CosXmlClientException(10003, e.toString());
        }
    }
}
