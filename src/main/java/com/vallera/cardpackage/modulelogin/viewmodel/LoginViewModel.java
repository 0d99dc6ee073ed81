/*
 * Runs the login screens: checks email format, verifies an email, Facebook token or Google ID
 * token with the server, logs in by password or stored token, and posts each outcome on its own
 * LiveData. Facebook and Google logins take two steps: the verify call stores the token in fbToken
 * or googleIDToken, and fbLogin(), googleLogin(), checkGoogle() and sendFBEmailVerify later send
 * that stored token. loginType, set when a sign-in starts, decides where an email verification
 * result goes. Successful logins save the user in UserInfoConfig before posting, and every update
 * uses postValue, so observers get it on the main thread slightly later.
 */
package com.vallera.cardpackage.modulelogin.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.Signature;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import app.config.ConfigInfoManager;

import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.model.response.LoginRes;
import com.vallera.cardpackage.modulebaselib.network.ApiEndpoints;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.utils.ActivityStackUtil;
import com.vallera.cardpackage.modulebaselib.utils.AppInfoUtils;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.ToastUtils;
import com.vallera.cardpackage.modulebaselib.utils.UiUtils;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulelogin.model.LoginUserState;
import com.vallera.cardpackage.modulelogin.model.request.MBLoginUrlReq;
import com.vallera.cardpackage.modulelogin.model.response.MBLoginUrlRes;
import com.vallera.cardpackage.modulelogin.model.response.VerifyUNameRes;
import com.vallera.cardpackage.modulelogin.repository.LoginRepository;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import api.ApiRequester;
import google.GoogleManager;
import logging.Logger;
import res.ColorRes;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;

import org.libpag.PAGFile;

public class LoginViewModel extends BaseViewModel<LoginRepository> {
    public static final String EXTRA_LOGIN_TYPE = "EXTRA_LOGIN_TYPE";
    public static final String EXTRA_LOGIN_GOOGLE = "EXTRA_LOGIN_GOOGLE";
    /**
     * These are the values of loginType. When a verifyEmailUserName success arrives, it reads
     * loginType to choose where the result goes.
     */
    public static final int TYPE_EMAIL_LOGIN = 0x00;
    public static final int TYPE_FACEBOOK_LOGIN = 0x01;
    public static final int TYPE_GOOGLE_LOGIN = 0x02;
    public static final int RC_SIGN_IN = 0x100;

    public final String[] candidateAddress = new String[]{"gmail.com", "yahoo.com", "icloud.com", "outlook.com"};
    /**
     * These are static, so they are built on the first getter call and then shared by every
     * LoginViewModel instance.
     */
    private static ClickableSpan policySpan, userAgreementSpan;
    private final HashMap<String, PAGFile> pagFiles = new HashMap<>();
    /**
     * This wraps the same map that addPAGFile and removePAGFile change, so its value is always
     * that one instance.
     */
    private final MutableLiveData<HashMap<String, PAGFile>> pagFileMap = new MutableLiveData<>(pagFiles);

    /**
     * Email checks land on verifyUNameRes or fbVerifyEmailUNameRes, chosen by loginType. Facebook
     * and Google token checks land on fbVerifyUNameRes and googleVerifyUNameRes.
     */
    private MutableLiveData<VerifyUNameRes> verifyUNameRes = new MutableLiveData<>();
    private MutableLiveData<VerifyUNameRes> fbVerifyUNameRes = new MutableLiveData<>();
    private MutableLiveData<VerifyUNameRes> fbVerifyEmailUNameRes = new MutableLiveData<>();
    private MutableLiveData<VerifyUNameRes> googleVerifyEmailUNameRes = new MutableLiveData<>();
    private MutableLiveData<VerifyUNameRes> googleVerifyUNameRes = new MutableLiveData<>();
    /**
     * fbLoginInit replaces this on every call. fbLogin(Fragment) passes it to the Facebook login
     * request, and onDestroy unregisters it.
     */
    public static CallbackManager callbackManager;
    /**
     * fbVerifyAccToken and googleVerifyAccToken fill these before sending their requests. Later
     * login calls then send the stored values.
     */
    public String fbToken;
    public String googleIDToken;
    public int loginType;


    private static String TAG = "LoginViewModel";

    /**
     * pageState starts at PAGE_STATE_INIT (-1). PAGE_STATE_USER and PAGE_STATE_WELCOME both equal
     * 0, so an observer cannot tell them apart by value.
     */
    public static final int PAGE_STATE_INIT = -0x01;
    public static final int PAGE_STATE_WELCOME = 0x00;
    public static final int PAGE_STATE_AGREEMENT = 0x01;
    public static final int PAGE_STATE_VERIFY = 0x02;
    public static final int PAGE_STATE_PASSWORD = 0x03;
    public static final int PAGE_STATE_SETUP_PASSWORD = 0x04;
    public static final int PAGE_STATE_RESET_PASSWORD = 0x05;
    public static final int PAGE_STATE_USER = 0x00;
    protected MutableLiveData<Integer> pageState = new MutableLiveData<>(PAGE_STATE_INIT);
    private MutableLiveData<LoginUserState> loginUserState = new MutableLiveData<>();
    /**
     * loginPwdRes receives the results of pwLogin, fbLogin(), googleLogin(), checkGoogle and a
     * successful midasBuyLogin(email, password), so its observer handles every login path.
     */
    private MutableLiveData<LoginRes> emailRegisterRes = new MutableLiveData<>();
    private MutableLiveData<LoginRes> midasBuyLoginRes = new MutableLiveData<>();
    private MutableLiveData<LoginRes> loginPwdRes = new MutableLiveData<>();
    private MutableLiveData<LoginRes> loginMidasRes = new MutableLiveData<>();
    private MutableLiveData<MBLoginUrlRes> loginUrlRes = new MutableLiveData<>();
    /**
     * googleSign, onResult and the region retry in googleVerifyAccToken all use this one
     * GoogleManager.
     */
    private GoogleManager googleManager = new GoogleManager();

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * No request is made here. It posts a LoginUserState built from (true, false) with
     * registerChecked set to true.
     */
    private void checkEmailAddressRegister(String emailAddress) {
        LoginUserState loginUserState1 = new LoginUserState(true, false);
        loginUserState1.setRegisterChecked(true);
        loginUserState.postValue(loginUserState1);
    }


    /**
     * Logs a Base64 SHA digest of each signing signature of the app's package under the keyhash
     * tag. Exceptions thrown inside the try are logged and swallowed.
     */
    private void fbGetKeyHash(Fragment fragment) {
        Context context = fragment.getActivity().getApplicationContext();
        String packagename = context.getPackageName();
        try {
            for (Signature signature : AppInfoUtils.getSignatures(context, packagename)) {
                // Each signature gets a fresh digest, so one hash never includes bytes from an
                // earlier signature.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64 flag 0 is Base64.DEFAULT, which ends the logged string with a line break.
                Log.e("keyhash", "keyhash= " + new String(Base64.encode(md.digest(), 0)));
            }
        } catch (Exception e) {
            Log.e("fblogin exception: ", e.toString());
        }
    }

    /**
     * The span is created on the first call and cached in the static field. Every later call
     * returns that same instance, whichever LoginViewModel is passed.
     */
    public static ClickableSpan getPrivacyPolicySpan(LoginViewModel loginViewModel) {
        if (policySpan == null) {
            policySpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Opens the in-app web page route and hands it the privacy policy URL through
                    // EXTRA_WEB_URL.
                    RouterManger.getInstance().build("/login/UserPrivacyProtocolWebActivity")
                            .withString("EXTRA_WEB_URL", ApiEndpoints.privacyPolicyUrl).navigation();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // The link color is resolved from the application context, so drawing needs no
                    // Activity. The default link underline is turned off.
                    ds.setColor(ContextCompat.getColor(UiUtils.getAppContext().getApplicationContext(), ColorRes.linkColor));
                    ds.setUnderlineText(false);
                }
            };
        }
        return policySpan;
    }

    /**
     * Same caching as getPrivacyPolicySpan, but a tap opens the terms of use URL.
     */
    public static ClickableSpan getUserAgreementSpan(LoginViewModel loginViewModel) {
        if (userAgreementSpan == null) {
            userAgreementSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    RouterManger.getInstance().build("/login/UserPrivacyProtocolWebActivity")
                            .withString("EXTRA_WEB_URL", ApiEndpoints.termsOfUseUrl).navigation();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(UiUtils.getAppContext().getApplicationContext(), ColorRes.linkColor));
                    ds.setUnderlineText(false);
                }
            };
        }
        return userAgreementSpan;
    }


    private boolean isEmailAddressValid(String emailAddress) {
        if (emailAddress == null) {
            return false;
        } else {
            if (emailAddress.contains("@")) {
                return Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches();
            } else {
                return false;
            }
        }
    }

    /**
     * Replaces the TextView's text with string and makes characters from start (inclusive) to end
     * (exclusive) clickable. For example, "See Terms" with start 4 and end 9 links "Terms". The
     * indexes must lie within the string, or setSpan throws.
     */
    public static void setClickableStringSpan(TextView textView, String string, ClickableSpan clickableSpan, int start, int end) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(string);
        spannableStringBuilder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);
        // Taps reach a ClickableSpan only through LinkMovementMethod; without this line onClick
        // would never run.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void addPAGFile(String tag, PAGFile pagFile) {
        synchronized (pagFileMap) {
            pagFiles.put(tag, pagFile);
            pagFileMap.postValue(pagFiles);
        }
    }

    /**
     * Either branch posts to loginUserState. An invalid format posts LoginUserState(false, false),
     * and a valid one goes through checkEmailAddressRegister.
     */
    public void checkEmailAddress(String emailAddress) {
        if (!isEmailAddressValid(emailAddress)) {
            loginUserState.postValue(new LoginUserState(false, false));
        } else {
            checkEmailAddressRegister(emailAddress);
        }
    }

    /**
     * Uses the googleIDToken stored by googleVerifyAccToken. The user is saved only when the
     * response succeeds, but any response is posted to loginPwdRes, and so is a network error.
     */
    public void checkGoogle() {
        // googleIDToken stays null until googleVerifyAccToken has run.
        model.checkGoogle(googleIDToken, new NetCallback<>(LoginRes.class) {
            @Override
            public void onSuccess(LoginRes entity) {
                if (entity.isSuccess()) {
                    // toUserEntity receives the currently stored user entity, and its return value
                    // is what gets saved.
                    UserInfoConfig.getInstance().saveUser(entity.toUserEntity(UserInfoConfig.getInstance().getUserEntity()));
                }
                getLoginPwdRes().postValue(entity);
            }

            @Override
            public void onError(int code, LoginRes entity) {
                getLoginPwdRes().postValue(entity);
            }
        });
    }

    /**
     * Returns the SDK's current Facebook token when one exists and has not expired. Otherwise it
     * returns an empty string, which callers test with StringUtils.isEmpty.
     */
    public String fbGetValidAccToken() {
        AccessToken accToken = AccessToken.getCurrentAccessToken();
        if (accToken != null && !accToken.isExpired()) {
            return accToken.getToken();
        }
        return "";
    }

    /**
     * loginType is set first, so a later email check posts to fbVerifyEmailUNameRes. A still-valid
     * Facebook session is logged out before the login request for public_profile and email is
     * made. The result comes back through the callback that fbLoginInit registers.
     */
    public void fbLogin(Fragment fragment) {
        loginType = TYPE_FACEBOOK_LOGIN;
        if (!StringUtils.isEmpty(fbGetValidAccToken())) {
            fbLogOut();
        }
        LoginManager.getInstance().logInWithReadPermissions(fragment,
                callbackManager,
                Arrays.asList("public_profile", "email"));
    }

    public void fbLogOut() {
        LoginManager.getInstance().logOut();
    }

    public void fbLoginInit() {
        // A success passes the new token to fbVerifyAccToken. A cancel only logs, and an error
        // logs and shows a toast.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                fbVerifyAccToken(result.getAccessToken().getToken());
                Log.i("FaceBook Login", "success:" + result.getAccessToken().getToken());
            }

            @Override
            public void onCancel() {
                Log.i("FaceBook Login", "cancel");
            }

            @Override
            public void onError(FacebookException error) {
                Log.e("FaceBook Login", "fail:" + error.toString());
                UiUtils.showToast("FaceBook auth login fail:" + error.toString());
            }
        });
    }

    public void fbLogin() {
        // This overload is the server login: it sends the fbToken stored by fbVerifyAccToken.
        // fbLogin(Fragment) is the SDK sign-in step. On a successful response the user is saved,
        // and every response or error is posted to loginPwdRes.
        model.loginFb(fbToken, new NetCallback<>(LoginRes.class) {
            @Override
            public void onSuccess(LoginRes entity) {
                if (entity.isSuccess()) {
                    UserInfoConfig.getInstance().saveUser(entity.toUserEntity(UserInfoConfig.getInstance().getUserEntity()));
                }
                getLoginPwdRes().postValue(entity);
            }

            @Override
            public void onError(int code, LoginRes entity) {
                getLoginPwdRes().postValue(entity);
            }
        });
    }


    public void googleLogin() {
        // Sends the googleIDToken stored by googleVerifyAccToken. On success the user is saved,
        // and every response or error is posted to loginPwdRes.
        model.loginGoogle(googleIDToken, new NetCallback<>(LoginRes.class) {
            @Override
            public void onSuccess(LoginRes entity) {
                if (entity.isSuccess()) {
                    UserInfoConfig.getInstance().saveUser(entity.toUserEntity(UserInfoConfig.getInstance().getUserEntity()));
                }
                getLoginPwdRes().postValue(entity);
            }

            @Override
            public void onError(int code, LoginRes entity) {
                getLoginPwdRes().postValue(entity);
            }
        });
    }


    public void fbVerifyAccToken(String token) {
        // The token is stored before the request, so fbLogin() and sendFBEmailVerify can read it
        // whatever the verification result. A null success body is not posted, but an error is
        // always posted.
        fbToken = token;
        model.verifyUserName(token, "facebook_app", new NetCallback<>(VerifyUNameRes.class) {
            @Override
            public void onSuccess(VerifyUNameRes entity) {
                if (entity != null) {
                    getFbVerifyUNameRes().postValue(entity);
                }
            }

            @Override
            public void onError(int code, VerifyUNameRes entity) {
                getFbVerifyUNameRes().postValue(entity);
            }
        });
    }

    public MutableLiveData<LoginRes> getEmailRegisterRes() {
        return emailRegisterRes;
    }

    public String getFbToken() {
        return fbToken;
    }

    public MutableLiveData<VerifyUNameRes> getFbVerifyEmailUNameRes() {
        return fbVerifyEmailUNameRes;
    }

    public MutableLiveData<VerifyUNameRes> getFbVerifyUNameRes() {
        return fbVerifyUNameRes;
    }

    public MutableLiveData<VerifyUNameRes> getGoogleVerifyEmailUNameRes() {
        return googleVerifyEmailUNameRes;
    }

    public MutableLiveData<VerifyUNameRes> getGoogleVerifyUNameRes() {
        return googleVerifyUNameRes;
    }

    public MutableLiveData<LoginRes> getLoginMidasRes() {
        return loginMidasRes;
    }

    public MutableLiveData<LoginRes> getLoginPwdRes() {
        return loginPwdRes;
    }

    public int getLoginType() {
        return loginType;
    }

    public MutableLiveData<MBLoginUrlRes> getLoginUrlRes() {
        return loginUrlRes;
    }

    public MutableLiveData<LoginUserState> getLoginUserState() {
        return loginUserState;
    }

    public MutableLiveData<LoginRes> getMidasBuyLoginRes() {
        return midasBuyLoginRes;
    }

    public MutableLiveData<HashMap<String, PAGFile>> getPagFileMap() {
        return pagFileMap;
    }

    public MutableLiveData<Integer> getPageState() {
        return pageState;
    }

    public MutableLiveData<VerifyUNameRes> getVerifyUNameRes() {
        return verifyUNameRes;
    }

    public void googleSign(Activity activity) {
        loginType = TYPE_GOOGLE_LOGIN;
        // A non-empty ID token from signIn is verified at once. When it is empty, onResult handles
        // the sign-in result bundle and verifies any token it yields.
        String idToken = googleManager.signIn(activity);
        if (!StringUtils.isEmpty(idToken)) {
            googleVerifyAccToken(idToken);
        }
    }

    public void googleVerifyAccToken(String token) {
        // Stores the token for googleLogin and checkGoogle, then sends it to the server under the
        // "google_app" provider name.
        googleIDToken = token;
        model.verifyUserName(token, "google_app", new NetCallback<>(VerifyUNameRes.class) {
            @Override
            public void onSuccess(VerifyUNameRes entity) {
                if (entity != null) {
                    // Only a failed result with exactly this err_code takes the retry branch, and
                    // that branch posts nothing for this attempt. Any other non-null result is
                    // posted to googleVerifyUNameRes.
                    if (!entity.isSuccess() && "CARDIN_ACCOUNT_GOOGLE_EXPIRED_REGION".equals(entity.err_code)) {
                        // Region rejected: drop the cached Google account and start a new sign-in.
                        googleManager.signOut();
                        googleManager.signIn(ActivityStackUtil.getTopActivity());
                    } else {
                        getGoogleVerifyUNameRes().postValue(entity);
                    }
                }
            }

            @Override
            public void onError(int code, VerifyUNameRes entity) {
                getGoogleVerifyUNameRes().postValue(entity);
            }
        });
    }


    /**
     * Returns true while fbVerifyEmailUNameRes holds no result, and otherwise when its
     * data.password is 0. Results arrive through postValue, so a result that has not been
     * delivered yet still reads as null here and gives true.
     */
    public boolean isNeedPassword() {
        if (getFbVerifyEmailUNameRes().getValue() == null) {//no result yet: a password is needed
            return true;
        }
        return getFbVerifyEmailUNameRes().getValue().data.password == 0;
    }

    public void loadConfig() {
        ConfigInfoManager.getInstance().loadConfig();
    }

    /**
     * Sends an MBLoginUrlReq directly through ApiRequester instead of the repository. Only a
     * successful response is posted to loginUrlRes.
     */
    public void loadMbLoginUrl() {
        ApiRequester.request(new MBLoginUrlReq(), new NetCallback<>(MBLoginUrlRes.class) {
            @Override
            public void onSuccess(MBLoginUrlRes entity) {
                loginUrlRes.postValue(entity);
            }

            @Override
            public void onError(int code, MBLoginUrlRes entity) {
            }

        });
    }

    /**
     * Only the email is checked; the result arrives on loginUserState.
     */
    public void loginDataChanged(String email, String pwd) {
        checkEmailAddress(email);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this view model's callbackManager from the shared LoginManager so that later
        // Facebook results no longer call back into it.
        LoginManager.getInstance().unregisterCallback(callbackManager);
    }

    public void onResult(Bundle result) {
        // An empty token from handleSignInResult skips verification, so nothing is posted for that
        // attempt.
        String idToken = googleManager.handleSignInResult(result);
        if (!StringUtils.isEmpty(idToken)) {
            googleVerifyAccToken(idToken);
        }
    }

    /**
     * On a successful response the user is saved before loginPwdRes is posted. Failed responses
     * and network errors are also posted there, so the observer must check isSuccess.
     */
    public void pwLogin(String email, String password) {
        model.loginPwd(email, password,
                new NetCallback<>(LoginRes.class) {
                    @Override
                    public void onSuccess(LoginRes entity) {
                        if (entity.isSuccess()) {
                            UserInfoConfig.getInstance().saveUser(entity.toUserEntity(UserInfoConfig.getInstance().getUserEntity()));
                        }
                        getLoginPwdRes().postValue(entity);
                    }

                    @Override
                    public void onError(int code, LoginRes entity) {
                        getLoginPwdRes().postValue(entity);
                    }

                }
        );
    }

    /**
     * Removing a tag that is not present still posts the map.
     */
    public void removePAGFile(String tag) {
        synchronized (pagFileMap) {
            pagFiles.remove(tag);
            pagFileMap.postValue(pagFiles);
        }
    }

    /**
     * Both success and error are posted to emailRegisterRes, so observers must inspect the entity
     * to tell them apart.
     */
    public void sendEmailVerify(String email, String pwd) {
        model.sendEmailVerify(email, pwd,
                new NetCallback<>(LoginRes.class) {
                    @Override
                    public void onSuccess(LoginRes entity) {
                        getEmailRegisterRes().postValue(entity);
                    }

                    @Override
                    public void onError(int code, LoginRes entity) {
                        getEmailRegisterRes().postValue(entity);
                    }

                }
        );
    }

    /**
     * Sends the password together with the fbToken stored by fbVerifyAccToken. Results are posted
     * to emailRegisterRes just as in sendEmailVerify.
     */
    public void sendFBEmailVerify(String pwd) {
        model.sendFBEmailVerify(pwd, fbToken, new NetCallback<>(LoginRes.class) {
            @Override
            public void onSuccess(LoginRes entity) {
                getEmailRegisterRes().postValue(entity);
            }

            @Override
            public void onError(int code, LoginRes entity) {
                getEmailRegisterRes().postValue(entity);
            }

        });
    }

    /**
     * Because this uses postValue, getPageState().getValue() read right after the call may still
     * return the old state.
     */
    public void setPageState(int pageState) {
        this.pageState.postValue(pageState);
    }

    public void verifyEmailUserName(String username) {
        // loginType is read when the response arrives, not when the request is sent. With
        // TYPE_GOOGLE_LOGIN a success falls to default and is not posted.
        model.verifyUserName(username, "email", new NetCallback<>(VerifyUNameRes.class) {
            @Override
            public void onSuccess(VerifyUNameRes entity) {
                if (entity != null) {
                    switch (loginType) {
                        case TYPE_EMAIL_LOGIN:
                            getVerifyUNameRes().postValue(entity);
                            break;
                        case TYPE_FACEBOOK_LOGIN:
                            getFbVerifyEmailUNameRes().postValue(entity);
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onError(int code, VerifyUNameRes entity) {
                // Errors always go to verifyUNameRes whatever loginType is, so observers of
                // fbVerifyEmailUNameRes get no error update.
                getVerifyUNameRes().postValue(entity);
            }

        });
    }

    public void verifyUserName(String username) {
        // Marks the flow as email login, so the result of verifyEmailUserName is posted to
        // verifyUNameRes.
        loginType = TYPE_EMAIL_LOGIN;
        verifyEmailUserName(username);
    }

    /**
     * Unlike pwLogin, a failed response or a network error shows its msg as a toast and posts
     * nothing.
     */
    public void midasBuyLogin(String email, String password) {
        // Results go to loginPwdRes, not midasBuyLoginRes. Only the one-argument overload fills
        // midasBuyLoginRes.
        model.loginPwd(email, password,
                new NetCallback<>(LoginRes.class) {
                    @Override
                    public void onSuccess(LoginRes entity) {
                        if (entity.isSuccess()) {
                            UserInfoConfig.getInstance().saveUser(entity.toUserEntity(UserInfoConfig.getInstance().getUserEntity()));
                            getLoginPwdRes().postValue(entity);
                        } else {
                            ToastUtils.getInstance().show(UiUtils.getAppContext(), entity.msg);
                        }
                    }

                    @Override
                    public void onError(int code, LoginRes entity) {
                        ToastUtils.getInstance().show(UiUtils.getAppContext(), entity.msg);
                    }

                }
        );
    }

    /**
     * Requests an email check for the login purpose. Non-null success results and errors are
     * posted.
     */
    public void midasBuyLogin(String username) {
        // Sends the username with the fixed "login" and "check" arguments.
        model.emailVerify(username, "login", "check",
                new NetCallback<>(LoginRes.class) {
                    @Override
                    public void onSuccess(LoginRes entity) {
                        if (entity != null) {
                            Logger.log("CTINetCallback", "midasBuyLogin onSuccess : " + entity.toString());
                            getMidasBuyLoginRes().postValue(entity);
                        }
                    }

                    @Override
                    public void onError(int reCode, LoginRes entity) {
                        Logger.log("CTINetCallback", "midasBuyLogin onError reCode : " + reCode);
                        getMidasBuyLoginRes().postValue(entity);
                    }
                }
        );
    }
}
