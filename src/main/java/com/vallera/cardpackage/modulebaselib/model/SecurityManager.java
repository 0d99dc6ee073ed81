package com.vallera.cardpackage.modulebaselib.model;

import com.vallera.cardpackage.modulebaselib.utils.CryptoUtils;
import com.vallera.cardpackage.modulebaselib.utils.DeviceUtils;
import com.vallera.cardpackage.modulebaselib.utils.GlobalData;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.TimeUtils;

import logging.Logger;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class SecurityManager {

    private static final String TAG = "SecurityManager";

    private static final boolean LOG_ENABLE = false;

    private static final String DEFAULT_CLIENT_PRI_KEY_RELEASE = "YOUR_CLIENT_PRIVATE_KEY_RELEASE";

    private static final String DEFAULT_CLIENT_PRI_KEY_TEST = "YOUR_CLIENT_PRIVATE_KEY_TEST";

    public static final String KEY_RULE = "A";
    public static final String KEY_DATA = "B";
    public static final String KEY_SIGN = "C";
    public static final String KEY_TIME = "D";
    public static final String KEY_SERVER_PUB = "E";
    public static final String KEY_CLIENT_PRI = "F";
    public static final String KEY_DEVICEID = "G";
    public static final String KEY_TOKEN = "H";
    public static final String KEY_APPID = "K";
    public static final String KEY_USERID = "L";
    public static final String KEY_IV = "M";
    public static final String KEY_DADA_LENGTH = "N";

    public static String DEFAULT_SERVER_PUB_KEY_RELEASE = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCsejVKyi3rRu1fKSANQvjwysjX\nFavzbUumMc0Ch0z9paeuXmAoUrd0UEGudQhA2s5CxPnEmot4EklCGy2TBH2z/akQ\n2y7z7Oo89TqMVLglnuiNHqj7pOQ5f64cRR3Pt+zEw5DG/kRVp4DkGjtnnn3il/wb\nhhX0xbSRgeAwSiFY6wIDAQAB";

    public static String DEFAULT_SERVER_PUB_KEY_TEST = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDDY85jEEi31Cndi0hoKrUfY0En2UhXxvjEf3xQPR89C2XYvnYCcvGJgRPAhqoWpvIs63ABIWyZE5WCeytlGpsgNXQsLgNoCMCmpUGDLU6czdAD452F4adp+Tu7xcD3KIe8ge1d3g40S32IC2EYuv5eDLX+DKVQMM9ZnsaZYlvxOwIDAQAB";

    private static final String DEFAULT_SERVER_PWD_PUB_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC+DHIWQ7lNnwufS03eXfHeytqUH2OWxoFMP67o38bq/7PB1NaikC3Wb4O8bKF5L2iyIVD2M/QxtcV178BIUP6qJxAHly6B+xC3FJXONeYMQfL3D3GxaSavR/vlJhoaacXpCn30dj1njeVjsMWjJrUjqOCHuMY3UX+h6LrBIB3iywIDAQAB";

    private String getRandomString(int length) {
        String str = "zxcvbnmlkjhgfdsaqwertyuiopQWERTYUIOPASDFGHJKLZXCVBNM1234567890";
        Random random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(62);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }

    public static String DEFAULT_CLIENT_PRI_KEY() {
        switch (GlobalData.environment) {

            case PRODUCTION:
                return DEFAULT_CLIENT_PRI_KEY_RELEASE;

            default:
                return DEFAULT_CLIENT_PRI_KEY_TEST;

        }
    }


    /**
     * The system property "cardpackage.serverPubKey" (Base64 X.509 RSA public key), when set,
     * replaces the environment's key; it is read on construction and by reset().
     */
    public static String DEFAULT_SERVER_PUB_KEY() {
        String serverPubKey = System.getProperty("cardpackage.serverPubKey");
        if (serverPubKey != null && !serverPubKey.isEmpty()) {
            return serverPubKey;
        }
        switch (GlobalData.environment) {

            case PRODUCTION:
                return DEFAULT_SERVER_PUB_KEY_RELEASE;

            default:
                return DEFAULT_SERVER_PUB_KEY_TEST;
        }
    }

    /**
     * 当前规则
     */
    private String currRule;
    /**
     * 当前服务器公钥
     */
    private String currServPubKey;

    /**
     * 当前客户端私钥
     */
    private String currClienPriKey;

    private static SecurityManager INSTANCE = new SecurityManager();

    public SecurityManager() {
        aesKeyWithOutLogin = getRandomString(16);
        if (UserInfoConfig.getInstance().hasLogin()) {
            currRule = UserInfoConfig.getInstance().getUserEntity().columnA;
            currServPubKey = UserInfoConfig.getInstance().getUserEntity().columnE;
            currClienPriKey = UserInfoConfig.getInstance().getUserEntity().columnF;
        } else {
            currServPubKey = DEFAULT_SERVER_PUB_KEY();
            currClienPriKey = DEFAULT_CLIENT_PRI_KEY();
            currRule = "";
        }

    }

    public static SecurityManager getInstance() {
        return INSTANCE;
    }

    static class RuleTableFunction {

        public static String getKeyAppID() {
            return GlobalData.signKey;
        }

        public static String getKeyClientPrivate() {
            return SecurityManager.getInstance().getCurrClienPriKey();
        }

        public static String getKeyData(String aesKey) {
            return SecurityManager.getInstance().getEncryptAesKey(aesKey);
        }

        public static String getKeyDeviceID() {
            return DeviceUtils.getGuid();
        }

        public static String getKeyRule() {
            return SecurityManager.getInstance().getCurrRule();
        }

        public static String getKeyServerPublic() {
            return SecurityManager.getInstance().getCurrServPubKey();
        }

        public static String getKeySign(String body, String time) {
            String keyRule = getKeyRule();
            String keyDeviceID = getKeyDeviceID();
            String keyUserID = getKeyUserID();
            String keyClientPrivate = getKeyClientPrivate();
            String rsa_sign = "";
            try {
                if (StringUtils.isEmpty(keyRule)) {
                    rsa_sign = CryptoUtils.rsaSign((body + time + keyDeviceID).getBytes(), keyClientPrivate);
                } else {
                    rsa_sign = CryptoUtils.rsaSign((body + time + keyDeviceID + keyUserID).getBytes(), keyClientPrivate);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return rsa_sign;
        }

        public static String getKeyToken() {
            String tokenStr = "";
            if (UserInfoConfig.getInstance().hasLogin()) {
                String token = UserInfoConfig.getInstance().getUserEntity().token;
                tokenStr = SecurityManager.getInstance().RSAEncrypt(token);
            }
            return tokenStr;
        }

        public static String getKeyUserID() {
            return hasLogin() ? UserInfoConfig.getInstance().getUserEntity().getUserId() : "";
        }

        public static boolean hasLogin() {
            return UserInfoConfig.getInstance().hasLogin();
        }
    }

    /**
     * 根据请求规则，获得请求头的规定字段的具体内容
     *
     * @param rule          请求规则的某个字段
     * @param encrypt_body  加密后的消息体内容
     * @param time          时间戳字符串
     * @param authorization 用于加密的AESkey
     */
    private String getRuleFiledValueForKey(String rule, String encrypt_body, String time, String authorization, String iv) {
        String value = "";
        switch (rule) {
            case KEY_RULE:
                value = RuleTableFunction.getKeyRule();
                break;
            case KEY_DATA:
                value = RuleTableFunction.getKeyData(authorization);
                break;
            case KEY_SIGN:
                value = RuleTableFunction.getKeySign(encrypt_body, time);
                break;
            case KEY_SERVER_PUB:
                value = RuleTableFunction.getKeyServerPublic();
                break;
            case KEY_CLIENT_PRI:
                value = RuleTableFunction.getKeyClientPrivate();
                break;
            case KEY_DEVICEID:
                value = RuleTableFunction.getKeyDeviceID();
                break;
            case KEY_TOKEN:
                value = RuleTableFunction.getKeyToken();
                break;
            case KEY_APPID:
                value = RuleTableFunction.getKeyAppID();
                break;
            case KEY_USERID:
                value = RuleTableFunction.getKeyUserID();
                break;
            case KEY_TIME:
                value = time;
                break;
            case KEY_IV:
                value = iv;
                break;
            default:
                Logger.e(TAG, "aes key error!!!");
                Logger.e(TAG, "check rule filed [" + rule + "] or supportedField");
                break;
        }
        return value;
    }


    private String aesKeyWithOutLogin;

    private String makeASEKey(String rule, String time, String iv) {
        String aesKey = "";
        String tempASEKey = "";
        if (StringUtils.isEmpty(rule)) {
            // No rule: the request goes out keyed as before login (header B carries this key), and
            // the answer comes back under the same key, so it must be the one AESDecrypt uses.
            aesKey = aesKeyWithOutLogin;
        } else {
            String[] ruleArr = rule.split(",");
            for (int i = 0; i < ruleArr.length; i++) {
                String currentRule = ruleArr[i];
                if (currentRule.contains("-")) {
                    String sha256Str = currentRule.split("-")[2];
                    int currentSha256 = Integer.parseInt(sha256Str);
                    for (int j = 0; j < currentSha256; j++) {
                        tempASEKey = CryptoUtils.sha256(tempASEKey);
                    }
                } else {
                    String encryptValue = getRuleFiledValueForKey(currentRule, "", time, "", iv);
                    tempASEKey = tempASEKey + encryptValue;
                }
            }
            aesKey = tempASEKey.substring(0, 16);
        }
        return aesKey;
    }


    public String AESDecrypt(String str, String iv, String time) {
        String result = "";
        if (StringUtils.isEmpty(iv) || StringUtils.isEmpty(time)) {
            return result;
        }
        String aseKey = "";
        if (RuleTableFunction.hasLogin()) {
            aseKey = makeASEKey(currRule, time, iv);
        } else {
            aseKey = aesKeyWithOutLogin;
        }
        try {
            if (!StringUtils.isEmpty(aseKey)) {
                result = CryptoUtils.aesDecrypt(str, aseKey, iv);
            } else {
                Logger.e(TAG, "aseKey is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String AESEncrypt(String str, String aesKey, String iv) {
        String result = "";
        try {
            if (!StringUtils.isEmpty(aesKey)) {
                result = CryptoUtils.aesEncrypt(str, aesKey, iv);
            } else {
                Logger.e(TAG, "aseKey is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String RSADecrypt(String decryptFiled) {
        String result = "";
        try {
            String rsa_client_priv_key = "";
            if (!StringUtils.isEmpty(rsa_client_priv_key)) {
                result = CryptoUtils.rsaDecrypt(decryptFiled, rsa_client_priv_key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String RSAEncrypt(String encryptFiled) {
        String result = "";
        try {
            if (!StringUtils.isEmpty(currServPubKey)) {
                result = CryptoUtils.rsaEncrypt(encryptFiled, currServPubKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 用于加密密码
     */
    public String RSAEncryptPwd(String encryptFiled) {
        try {
            // The system property "cardpackage.serverPubKey", when set, stands for this key too.
            String serverPubKey = System.getProperty("cardpackage.serverPubKey");
            return CryptoUtils.rsaEncrypt(encryptFiled, serverPubKey != null && !serverPubKey.isEmpty() ? serverPubKey : DEFAULT_SERVER_PWD_PUB_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public SecurityResult encryptReqBody(String body) {
        String time = TimeUtils.getTimestamp();
        String iv = getRandomString(16);
        String aseKey = "";
        if (RuleTableFunction.hasLogin()) {
            aseKey = makeASEKey(currRule, time, iv);
        } else {
            aseKey = aesKeyWithOutLogin;
        }
        String encyptBody = SecurityManager.getInstance().AESEncrypt(body, aseKey, iv);
        Map<String, String> header = getCommSecurityHeaders(body, time, aseKey, iv);
        return new SecurityResult(encyptBody, header);
    }

    public Map<String, String> getCommSecurityHeaders(String encryptBody, String time, String aseKey, String iv) {
        Map<String, String> res = new HashMap<>();
        String dataKey;
        String dataValue;
        if (StringUtils.isEmpty(RuleTableFunction.getKeyRule())) {
            dataKey = KEY_DATA;
            dataValue = getRuleFiledValueForKey(KEY_DATA, encryptBody, time, aseKey, iv);
        } else {
            res.put(KEY_TOKEN, getRuleFiledValueForKey(KEY_TOKEN, encryptBody, time, aseKey, iv));
            dataKey = KEY_RULE;
            dataValue = getRuleFiledValueForKey(KEY_RULE, encryptBody, time, aseKey, iv);
        }

        res.put(dataKey, dataValue);
        res.put(KEY_DEVICEID, getRuleFiledValueForKey(KEY_DEVICEID, encryptBody, time, aseKey, iv));
        res.put(KEY_APPID, getRuleFiledValueForKey(KEY_APPID, encryptBody, time, aseKey, iv));
        res.put(KEY_SIGN, getRuleFiledValueForKey(KEY_SIGN, encryptBody, time, aseKey, iv));
        res.put(KEY_TIME, getRuleFiledValueForKey(KEY_TIME, encryptBody, time, aseKey, iv));
        res.put(KEY_IV, getRuleFiledValueForKey(KEY_IV, encryptBody, time, aseKey, iv));
        return res;
    }

    public String getCurrClienPriKey() {
        return currClienPriKey;
    }

    public String getCurrRule() {
        if (UserInfoConfig.getInstance().hasLogin()) {
            currRule = UserInfoConfig.getInstance().getUserEntity().columnA;
        }
        return currRule;
    }

    public String getCurrServPubKey() {
        return currServPubKey;
    }

    public String getEncryptAesKey(String aesKey) {
        String tempAESEncrypt;
        try {
            tempAESEncrypt = RSAEncrypt(aesKey);
            return tempAESEncrypt;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void reset() {
        this.currRule = "";
        this.currServPubKey = DEFAULT_SERVER_PUB_KEY();
        this.currClienPriKey = DEFAULT_CLIENT_PRI_KEY();
    }

    public void setSecurityParams(String serverRule, String serverPubKeyEnc, String clientPriKeyEnc, String timestamp, String iv) {
        if (StringUtils.isEmpty(serverRule) || StringUtils.isEmpty(serverPubKeyEnc) || StringUtils.isEmpty(clientPriKeyEnc)
                || StringUtils.isEmpty(timestamp) || StringUtils.isEmpty(iv)) {
            return;
        }
        try {
            String aseKey = "";
            if (RuleTableFunction.hasLogin()) {
                aseKey = makeASEKey(serverRule, timestamp, iv);
            } else {
                aseKey = aesKeyWithOutLogin;
            }
            this.currRule = serverRule;
            this.currServPubKey = CryptoUtils.aesDecrypt(serverPubKeyEnc, aseKey, iv).split("-----")[2];
            this.currClienPriKey = CryptoUtils.aesDecrypt(clientPriKeyEnc, aseKey, iv).split("-----")[2];
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class SecurityResult {
        public String encBody;
        public Map<String, String> headers;

        public SecurityResult(String encBody, Map<String, String> headers) {
            this.encBody = encBody;
            this.headers = headers;
        }
    }
}
