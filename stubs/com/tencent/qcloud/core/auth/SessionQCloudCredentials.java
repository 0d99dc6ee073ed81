// Stand-in for the Tencent Cloud core library (com.tencent.qcloud.core.auth) that the COS SDK stand-in
// takes its key from: only the members cos.CosServiceManager and that stand-in call.
package com.tencent.qcloud.core.auth;

/** A temporary key: id, secret, session token and its validity (seconds since the epoch). */
public class SessionQCloudCredentials {
    private final String secretId;
    private final String secretKey;
    private final String token;
    private final long startTime;
    private final long expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }

    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getToken() {
        return token;
    }

    public boolean isValid() {
        long now = System.currentTimeMillis() / 1000;
        return now >= startTime - 60 && now < expiredTime;
    }
}
