/*
 * Carries the result of a biometric step: an errorCode taken from the payment or setting
 * constants, plus a token and an IV string. getBiometricModel fills all three fields in one call.
 */
package com.vallera.cardpackage.modulebaselib.model;

public class BiometricModel extends BaseModel {
    //支付确认状态
    public static final int BIO_PAYMENT_AUTH_FAIL = -1; //指纹验证错误
    public static final int BIO_PAYMENT_AUTH_SUCC = 0; //指纹验证成功
    public static final int BIO_PAYMENT_AUTH_CANCEL = 1; //指纹验证取消
    public static final int BIO_PAYMENT_AUTH_CHANGETOPASSCODE = 2; //切换为密码验证

    //设置指纹支付权限
    public static final int BIO_SETTING_AUTH_FAIL = -1; //输入密码错误|取消了密码认证 -1
    /**
     * Both groups use -1 for failure and 0 for success, so the reader of errorCode must know which
     * flow produced it.
     */
    public static final int BIO_SETTING_AUTH_SUCC = 0; //输入密码成功 0

    public int errorCode;

    public String biometricToken;
    public String biometricIV;

    public static BiometricModel getBiometricModel(String token, String IV, int errorCode) {
        BiometricModel model = new BiometricModel();
        model.biometricToken = token;
        model.biometricIV = IV;
        model.errorCode = errorCode;
        return model;
    }
}
