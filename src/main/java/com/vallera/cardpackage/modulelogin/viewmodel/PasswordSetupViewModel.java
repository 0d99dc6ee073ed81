/*
 * Backs a password setup form with the same pieces as the reset flow. It publishes a PAGFile map
 * through LiveData, posts a password check as a LoginPasswordValidateState, and sends a setPwd
 * request whose outcome lands in loginSetPwdRes. Observers subscribe through the getters. The map
 * methods serialise changes on the pagFileMap lock and post the one shared map instance.
 */
package com.vallera.cardpackage.modulelogin.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.model.response.LoginRes;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulelogin.model.LoginPasswordValidateState;
import com.vallera.cardpackage.modulelogin.repository.PasswordSetupRepository;

import java.util.HashMap;

import org.libpag.PAGFile;

public class PasswordSetupViewModel extends BaseViewModel<PasswordSetupRepository> {

    private final HashMap<String, PAGFile> pagFiles = new HashMap<>();
    private final MutableLiveData<HashMap<String, PAGFile>> pagFileMap = new MutableLiveData<>(pagFiles);
    private MutableLiveData<LoginPasswordValidateState> loginPasswordValidateState = new MutableLiveData<>();
    /**
     * Error bodies arrive here as well, so the posted value alone does not signal success.
     */
    private MutableLiveData<LoginRes> loginSetPwdRes = new MutableLiveData<>();

    public PasswordSetupViewModel(Application application) {
        super(application);
    }

    /**
     * A repeated id overwrites the earlier PAGFile. Observers get the same map object each time,
     * not a copy.
     */
    public void addPAGFile(String id, PAGFile pagFile) {
        synchronized (pagFileMap) {
            pagFiles.put(id, pagFile);
            pagFileMap.postValue(pagFiles);
        }
    }

    /**
     * Applies the same rule as the reset form. The first flag is true for 6 to 20 characters, and
     * the second for at least one digit and one letter. For example, "Pass12" yields (true, true),
     * a 21-character string such as "a1" followed by 19 letters yields (false, true), and ""
     * yields (false, false).
     */
    public void checkSetupPassword(String password) {
        int alphaNumericNum = 6;
        int lowerBoundNum = 20;
        String regex = "^(?=.*\\d)(?=.*[a-zA-Z]).+$";
        boolean hasAlphaNumericValue = !TextUtils.isEmpty(password);
        boolean lowerBoundValue = false;
        boolean upperBoundValue = false;
        // Skipping this branch for null or "" keeps length() and matches() from throwing. Both
        // flags then stay false.
        if (hasAlphaNumericValue) {
            lowerBoundValue = (password.length() >= alphaNumericNum) && (password.length() <= lowerBoundNum);
            upperBoundValue = password.matches(regex);
        }
        loginPasswordValidateState.postValue(new LoginPasswordValidateState(lowerBoundValue, upperBoundValue));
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


    public void loginSetPwd(String account, String userName, String password, String orgId, boolean isSmsSubscribe) {
        // "register" selects account setup here, while the reset screen sends "resetpwd". Both
        // the result and an error are posted to loginSetPwdRes.
        model.setPwd("email", "register",
                account, userName, password, orgId, isSmsSubscribe,
                new NetCallback< LoginRes >(LoginRes.class) {
                    @Override
                    public void onSuccess(LoginRes data) {
                        loginSetPwdRes.postValue(data);
                    }

                    @Override
                    public void onError(int code, LoginRes data) {
                        loginSetPwdRes.postValue(data);
                    }
                });
    }

    /**
     * Removing an absent id leaves the map unchanged but still posts it.
     */
    public void removePAGFile(String id) {
        synchronized (pagFileMap) {
            pagFiles.remove(id);
            pagFileMap.postValue(pagFiles);
        }
    }
}
