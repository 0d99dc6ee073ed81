/*
 * Backs a password set or reset screen. It checks a candidate password against length and
 * letter-plus-digit rules, sends the set or reset request through the repository, and loads PAG
 * animations from the app assets for the screen to play. Results reach the screen only through
 * LiveData: the validation state, the server response, and a name-to-PAGFile map. That map is the
 * single pagFiles instance, so addPAGFile, removePAGFile and loadPictures all change the same
 * object and then repost it.
 */
package com.vallera.cardpackage.modulesetting.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.model.response.LoginRes;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulesetting.model.LoginPasswordValidateState;
import com.vallera.cardpackage.modulesetting.repository.PasswordSetupRepository;

import java.util.HashMap;

import org.libpag.PAGFile;
import org.libpag.PAGView;

public class PasswordSetupViewModel extends BaseViewModel<PasswordSetupRepository> {

    private static final String TAG = PasswordSetupViewModel.class.getSimpleName();
    private final HashMap<String, PAGFile> pagFiles = new HashMap<>();
    private final MutableLiveData<HashMap<String, PAGFile>> pagFileMap = new MutableLiveData<>(pagFiles);
    private final MutableLiveData<LoginPasswordValidateState> loginPasswordValidateState = new MutableLiveData<>();
    private MutableLiveData<LoginRes> loginSetPwdRes = new MutableLiveData<>();
    /**
     * Asset paths that loadPictures reads, each also used as its key in the map.
     */
    private final String[] pagFile = new String[]{
            "pag/email_address_valid.pag",
            "pag/password_correct.pag",
    };

    public PasswordSetupViewModel(Application application) {
        super(application);
    }

    public void addPAGFile(String name, PAGFile pagFile) {
        synchronized (pagFileMap) {
            pagFiles.put(name, pagFile);
            // postValue delivers on the main thread later, and several posts before delivery
            // collapse into the last one; observers get the same map instance every time.
            pagFileMap.postValue(pagFiles);
        }
    }

    /**
     * A null or empty input leaves both flags false. Otherwise the length must be 6 to 20 and the
     * text must hold at least one ASCII digit and one ASCII letter: "abc123" gives both true,
     * while "abcdefg" gives length true and combination false.
     */
    public void checkSetupPassword(String sWeb) {
        boolean lengthValid = false, combinationValid = false;
        if (!TextUtils.isEmpty(sWeb)) {
            lengthValid = sWeb.length() >= 6 && sWeb.length() <= 20;
            combinationValid = sWeb.matches("^(?=.*\\d)(?=.*[a-zA-Z]).+$");
        }
        loginPasswordValidateState.postValue(new LoginPasswordValidateState(lengthValid, combinationValid));
    }

    public MutableLiveData<LoginPasswordValidateState> getLoginPasswordValidateState() {
        return loginPasswordValidateState;
    }

    public MutableLiveData<LoginRes> getLoginSetPwdRes() {
        return loginSetPwdRes;
    }


    public MutableLiveData<HashMap<String, PAGFile>> getPagFileMap() {
        return pagFileMap;
    }

    public void loadPictures() {
        Log.e(TAG, "loadPictures");
        HashMap<String, PAGFile> pagFileMap = getPagFileMap().getValue();
        for (String pag : pagFile) {
            // Paths already in the map are skipped, so repeated calls load each asset once; a path
            // whose load returns null is not added and is tried again on the next call.
            if (!pagFileMap.containsKey(pag)) {
                PAGFile pagFile = PAGFile.Load(getApplication().getAssets(), pag);
                if (pagFile != null) {
                    addPAGFile(pag, pagFile);
                }
            }
        }
    }

    /**
     * type must be non-null because equals is called on it. "resetpwd" sends pwdType "resetpwd"
     * with type "setpwd"; any other value, such as "setpwd", sends pwdType "setpwd" with type
     * unchanged.
     */
    public void loginSetPwd(String userName,String pin, String loginPwd, String loginPwdAgain, boolean isCommit, String type) {
        // A reset is sent as a "setpwd" action carrying the "resetpwd" type
        String pwdType;
        if (type.equals("resetpwd")) {
            pwdType = "resetpwd";
            type = "setpwd";
        } else {
            pwdType = "setpwd";
        }

        model.setPwd(
                "email",
                pwdType,
                type,
                userName,
                pin,
                loginPwd,
                loginPwdAgain,
                isCommit,
                new NetCallback<LoginRes>(LoginRes.class) {
                    @Override
                    public void onSuccess(LoginRes loginRes) {
                        // Both successful and error responses are published.
                        loginSetPwdRes.postValue(loginRes);
                    }

                    @Override
                    public void onError(int errorCode, LoginRes errorInfo) {
                        loginSetPwdRes.postValue(errorInfo);
                    }
                }
        );

    }

    /**
     * Rewinds to the first frame and draws it before the view is shown, then plays with a repeat
     * count of 1.
     */
    public void playPag (PAGView pagView) {
        pagView.setProgress(0.0);
        pagView.flush();
        pagView.setVisibility(View.VISIBLE);
        pagView.setRepeatCount(1);
        pagView.play();
    }


    public void removePAGFile(String name) {
        synchronized (pagFileMap) {
            pagFiles.remove(name);
            pagFileMap.postValue(pagFiles);
        }
    }

}
