package cos;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;

/**
 * Uploads files to Tencent COS with the temporary key the server hands out (getTempKey). The
 * service is built again on every initService, so a new key replaces the old one.
 */
public class CosServiceManager {
    private CosXmlService cosXmlService;

    public void initService(String secretId, String secretKey, String sessionToken, long startTime,
                            long expiredTime, String region) {
        CosXmlServiceConfig config = new CosXmlServiceConfig.Builder().setRegion(region).isHttps(true).builder();
        SessionQCloudCredentials key = new SessionQCloudCredentials(secretId, secretKey, sessionToken, startTime, expiredTime);
        QCloudCredentialProvider provider = () -> key;
        cosXmlService = new CosXmlService(UiUtils.getAppContext(), config, provider);
    }

    /** Puts the local file at bucket/cosPath; the listener is told on the upload's thread. */
    public void uploadFile(String bucket, String cosPath, String localPath, CosXmlResultListener listener) {
        cosXmlService.putObjectAsync(new PutObjectRequest(bucket, cosPath, localPath), listener);
    }
}
