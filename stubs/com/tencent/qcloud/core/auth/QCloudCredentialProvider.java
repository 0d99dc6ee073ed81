// Stand-in for the Tencent Cloud core library (com.tencent.qcloud.core.auth) that the COS SDK stand-in
// takes its key from: only the members cos.CosServiceManager and that stand-in call.
package com.tencent.qcloud.core.auth;

/** Hands the service the key to sign its requests with. */
public interface QCloudCredentialProvider {
    SessionQCloudCredentials getCredentials();
}
