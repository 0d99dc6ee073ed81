/*
 * Runs a biometric prompt whose success unlocks an AES/CBC cipher backed by an AndroidKeyStore
 * key, and reports each outcome as a BiometricModel posted to one LiveData that callers read
 * through getResultLiveData. Both start methods hand their own callback to authenticate.
 * authenticate generates the key, loads it, initialises the cipher and shows the prompt, and the
 * callback later either finishes the cipher or maps the error code. The third value posted is 0 on
 * success, 2 for lockout codes, -1 for a rejected fingerprint and 1 when no prompt can be shown.
 */
package app.biometric;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.ModuleIds;
import com.vallera.cardpackage.modulebaselib.model.BiometricModel;
import com.vallera.cardpackage.modulebaselib.utils.ToastUtils;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;

import logging.Logger;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.concurrent.Executor;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class BiometricController {

    /**
     * Tag passed to every Logger call in both callbacks.
     */
    public static String TAG = "BiometricControl";

    /**
     * Executor, prompt and prompt info are rebuilt by each authenticate call and read only within
     * it, so a second call replaces the first prompt's objects.
     */
    private Executor executor;
    private BiometricPrompt prompt;
    private BiometricPrompt.PromptInfo promptInfo;
    /**
     * Created once per controller, so the same observable carries results from every prompt this
     * instance starts, whichever start method was used.
     */
    private MutableLiveData<BiometricModel> resultLiveData = new MutableLiveData<>();
    private String payload = "";

    /**
     * Posts exactly one value for each error code and logs none of the cipher output, unlike
     * startEncryptionWithLog, which posts -1 before its code-specific value.
     */
    public void startEncryption(FragmentActivity activity, String info) {
        authenticate(activity, info, new BiometricPrompt.AuthenticationCallback() {

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                try {
                    // The cipher arrives here already authorised by the prompt, because the key
                    // requires user authentication for each use. Input bytes come from the
                    // platform default charset, and PKCS7 pads to whole 16-byte AES blocks, so a
                    // 5-byte input gives 16 bytes of ciphertext and a 16-byte input gives 32.
                    byte[] encrypted = result.getCryptoObject().getCipher().doFinal(info.getBytes(Charset.defaultCharset()));
                    // In encrypt mode the cipher picked a random 16-byte IV at init. URL_SAFE
                    // Base64 turns it into 24 characters using '-' and '_', keeps '=' padding and
                    // adds a trailing newline because NO_WRAP is not set.
                    byte[] bIV = result.getCryptoObject().getCipher().getIV();
                    String encryptedData = Base64.encodeToString(encrypted, Base64.URL_SAFE);
                    String base64IV = Base64.encodeToString(bIV, Base64.URL_SAFE);
                    // The model carries the input string itself, the Base64 IV and status 0.
                    resultLiveData.postValue(BiometricModel.getBiometricModel(info,base64IV,0));

                } catch (BadPaddingException | IllegalBlockSizeException e) {
                    // On a padding or block-size failure only the trace is printed, and nothing is
                    // posted for this attempt.
                    e.printStackTrace();
                }
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                String errInfo = "";
                // Codes are androidx BiometricPrompt constants: 3 ERROR_TIMEOUT, 4 ERROR_NO_SPACE,
                // 5 ERROR_CANCELED, 7 ERROR_LOCKOUT, 9 ERROR_LOCKOUT_PERMANENT, 10
                // ERROR_USER_CANCELED, 13 ERROR_NEGATIVE_BUTTON and 14 ERROR_NO_DEVICE_CREDENTIAL.
                // For example, code 11, ERROR_NO_BIOMETRICS, reaches default. errInfo is only
                // logged.
                Logger.log(TAG, "onAuthenticationError errorCode : " + errorCode);
                // Lockout codes post 2. Cancel, timeout, no device credential, no space and
                // unlisted codes post 1.
                switch (errorCode) {
                    case 7://密码错5次，请30秒后在试
                        errInfo = "支付验证：失败5次，已锁定，请30秒后在试";
                        Logger.log(TAG, errInfo);
                        resultLiveData.postValue(BiometricModel.getBiometricModel("","",2));
                        break;
                    case 9: //太多次了
                        errInfo = "支付验证：失败次数太多，指纹验证已锁定，请改用密码，图案等方式解锁";
                        Logger.log(TAG, errInfo);
                        resultLiveData.postValue(BiometricModel.getBiometricModel("","",2));
                        break;
                    case 10: //关闭
                        errInfo = "支付验证：取消了指纹识别";
                        Logger.log(TAG, errInfo);
                        resultLiveData.postValue(BiometricModel.getBiometricModel("","",1));
                        break;
                    case 13: //按了negative_button
                        errInfo = "支付验证：点击了negative button";
                        Logger.log(TAG, errInfo);
                        resultLiveData.postValue(BiometricModel.getBiometricModel("","",1));
                        break;
                    case 3://超时
                        errInfo = "支付验证：验证超时";
                        resultLiveData.postValue(BiometricModel.getBiometricModel("","",1));
                        Logger.log(TAG, errInfo);
                        break;
                    case 5://用户关闭弹窗
                        errInfo = "支付验证：取消了";
                        Logger.log(TAG, errInfo);
                        resultLiveData.postValue(BiometricModel.getBiometricModel("","",1));
                        break;
                    case 14: //NO_DEVICE_CREDENTIAL
                        errInfo = "支付验证：尚未设置密码，图案等解锁方式";
                        resultLiveData.postValue(BiometricModel.getBiometricModel("","",1));
                        Logger.log(TAG, errInfo);
                        break;
                    case 4: //空间不足
                        errInfo = "支付验证：可用空间不足";
                        resultLiveData.postValue(BiometricModel.getBiometricModel("","",1));
                        Logger.log(TAG, errInfo);
                        break;
                    default:
                        resultLiveData.postValue(BiometricModel.getBiometricModel("","",1));
                        break;
                }
            }

            // Called when a fingerprint is read but not matched. The prompt stays open, so several
            // -1 values can precede the final success or error.
            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                resultLiveData.postValue(BiometricModel.getBiometricModel("","",-1));
                Logger.log(TAG, "支付验证：onAuthenticationFailed");
            }
        });
    }

    /**
     * Uses the same prompt and key flow as startEncryption. The success path also logs the Base64
     * ciphertext and IV, and the error path can post more than one value and shows a toast on
     * ERROR_LOCKOUT.
     */
    public void startEncryptionWithLog(FragmentActivity activity, String info) {
        authenticate(activity, info, new BiometricPrompt.AuthenticationCallback() {

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                try {

                    byte[] encrypted = result.getCryptoObject().getCipher().doFinal(info.getBytes(Charset.defaultCharset()));
                    byte[] bIV = result.getCryptoObject().getCipher().getIV();
                    String encryptedData = Base64.encodeToString(encrypted, Base64.URL_SAFE);
                    String base64IV = Base64.encodeToString(bIV, Base64.URL_SAFE);
                    Logger.log(TAG, "onAuthenticationSucceeded encryptedInfo : " + encryptedData);
                    Logger.log(TAG, "onAuthenticationSucceeded IV : " + base64IV);
                    resultLiveData.postValue(BiometricModel.getBiometricModel(info,base64IV,0));

                } catch (BadPaddingException | IllegalBlockSizeException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                String errInfo = "";
                Logger.log(TAG, "onAuthenticationError errorCode : " + errorCode);
                // Every error posts -1 before the switch; lockout then posts 2 and cancel posts 1,
                // and lockout also shows a toast.
                resultLiveData.postValue(BiometricModel.getBiometricModel("","",-1));
                // postValue only schedules delivery on the main thread, and a value posted before
                // the pending one is dispatched replaces it, so observers may see only the later 2
                // or 1. There is no default branch, so for codes 3, 4, 14 and any unlisted code,
                // -1 is the only value posted.
                switch (errorCode) {
                    case 7://密码错5次，请30秒后在试
                        errInfo = "失败5次，已锁定，请30秒后在试";
                        resultLiveData.postValue(BiometricModel.getBiometricModel("","",2));
                        Logger.log(TAG, errInfo);
                        ToastUtils.getInstance().show(activity, UiUtils.getStringById(ModuleIds.stringLockedOut));
                        break;
                    case 9: //太多次了
                        errInfo = "失败次数太多，指纹验证已锁定，请改用密码，图案等方式解锁";
                        resultLiveData.postValue(BiometricModel.getBiometricModel("","",2));
                        Logger.log(TAG, errInfo);
                        errInfo = "点击了negative button";
                        Logger.log(TAG, errInfo);
                        break;
                    case 10: //关闭
                        errInfo = "取消了指纹识别";
                        resultLiveData.postValue(BiometricModel.getBiometricModel("","",1));
                        Logger.log(TAG, errInfo);
                        break;
                    case 13: //按了negative_button
                        errInfo = "点击了negative button";
                        resultLiveData.postValue(BiometricModel.getBiometricModel("","",1));
                        Logger.log(TAG, errInfo);
                        break;
                    case 3://超时
                        errInfo = "验证超时";
                        Logger.log(TAG, errInfo);
                        break;
                    case 5://用户关闭弹窗
                        errInfo = "用户取消了";
                        resultLiveData.postValue(BiometricModel.getBiometricModel("","",1));
                        Logger.log(TAG, errInfo);
                        break;
                    case 14: //NO_DEVICE_CREDENTIAL
                        errInfo = "尚未设置密码，图案等解锁方式";
                        Logger.log(TAG, errInfo);
                        break;
                    case 4: //空间不足
                        errInfo = "可用空间不足";
                        Logger.log(TAG, errInfo);
                        break;


                }
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                resultLiveData.postValue(BiometricModel.getBiometricModel("","",-1));
                Logger.log(TAG, "onAuthenticationFailed");
            }
        });
    }

    /**
     * Authenticate using FingerPrint
     */
    public void authenticate(FragmentActivity activity, String info, BiometricPrompt.AuthenticationCallback callback) {
        // The main executor comes from the application context, so every callback runs on the main
        // thread. The activity only hosts the prompt and, on failure, the toast.
        executor = ContextCompat.getMainExecutor(UiUtils.getAppContext());
        payload = info;
        prompt = new BiometricPrompt(activity, executor, callback);
        // Negative button text is required when device credentials are not allowed, and tapping
        // the button ends the prompt with error 13.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Fingerprint For Payment")
                .setSubtitle("transaction to verify your fingerprint")
                .setNegativeButtonText("Cancel")
                .build();
        // Build a crypto object
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && generateKey(
                new KeyGenParameterSpec.Builder("centauri", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setUserAuthenticationRequired(true)
                        .setInvalidatedByBiometricEnrollment(true)
                        .build())) {
            // Initialise the Cipher
            Cipher cipher = createCipher();
            // Reached only on API 24 or higher after generateKey succeeded. The spec is built
            // inside the condition, so short-circuit evaluation keeps
            // setInvalidatedByBiometricEnrollment, added in API 24, from running on older
            // releases. The key loaded here is the one just generated under the same alias.
            SecretKey secretKey = loadSecretKey();
            try {
                // Initialising in encrypt mode makes the cipher pick its random IV now. The key's
                // per-use authentication requirement is enforced when the cipher is finished,
                // after the prompt.
                cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            }
            // Create the crypto object
            BiometricPrompt.CryptoObject cryptoObject = new BiometricPrompt.CryptoObject(cipher);
            // Wrapping the cipher in a CryptoObject ties it to this prompt, so the successful
            // result returns it authorised. The outcome arrives only through the callback.
            prompt.authenticate(promptInfo, cryptoObject);
        } else {
            // Shown below API 24 or when key generation fails. Cancelled (1) is posted in that case.
            ToastUtils.getInstance().show(activity, "NO FINGERPRINT");
            resultLiveData.postValue(BiometricModel.getBiometricModel("","",1));
        }
    }

    /**
     * Returns true only when the AndroidKeyStore generator accepts the spec and creates the key.
     * Each of the three checked exceptions prints a trace and yields false, which sends
     * authenticate to its no-fingerprint branch.
     */
    private boolean generateKey(KeyGenParameterSpec keyGenParameterSpec) {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            keyGenerator.init(keyGenParameterSpec);
            keyGenerator.generateKey();
            return true;
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds the transformation AES/CBC/PKCS7Padding to match the block mode and padding the key
     * was limited to, since a keystore key rejects other modes at init. Returns null if no
     * provider supplies it.
     */
    private Cipher createCipher() {
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
        }

        return cipher;
    }

    /**
     * AndroidKeyStore must be loaded, here with a null parameter, before keys can be read. The
     * alias matches the one in authenticate, and any listed exception prints a trace and yields
     * null.
     */
    private SecretKey loadSecretKey() {
        SecretKey key = null;
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            return (SecretKey) keyStore.getKey("centauri", "KEYSTORE_PASSWORD".toCharArray());
        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException | UnrecoverableKeyException e) {
            e.printStackTrace();
        }
        return key;
    }

    /**
     * Always returns the same instance. LiveData keeps only its latest value, so an observer
     * attached after a prompt ends receives that last result on attach.
     */
    public MutableLiveData<BiometricModel> getResultLiveData() {
        return resultLiveData;
    }
}
