/*
 * Holds the state behind a password reset form. It publishes a PAGFile map through LiveData, posts
 * the result of a password check as a LoginPasswordValidateState, keeps an edit-state integer, and
 * stores the outcome of a reset request sent through the repository. Callers observe the LiveData
 * returned by the getters. checkSetupPassword, loginReSetPwd and the map methods only post values,
 * so observers see each change on the main thread after the post is dispatched.
 */
package com.vallera.cardpackage.modulelogin.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.model.response.LoginRes;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulelogin.model.LoginPasswordValidateState;
import com.vallera.cardpackage.modulelogin.repository.PasswordResetRepository;

import java.util.HashMap;

import org.libpag.PAGFile;
import org.libpag.PAGView;

public class PasswordResetViewModel extends BaseViewModel<PasswordResetRepository> {

    public PasswordResetViewModel(Application application) {
        super(application);
    }

    /**
     * These are the values for editState, which starts at EDIT_STATE_NONE. Callers change it
     * through the LiveData returned by getEditState.
     */
    public static final int EDIT_STATE_NONE = 0;
    public static final int EDIT_STATE_EMAIL_ADDRESS = 1;
    public static final int EDIT_STATE_SETUP_PASSWORD = 2;
    private final MutableLiveData<LoginPasswordValidateState> loginPasswordValidateState = new MutableLiveData<>();
    private final HashMap<String, PAGFile> pagFiles = new HashMap<>();
    private final MutableLiveData<HashMap<String, PAGFile>> pagFileMap = new MutableLiveData<>(pagFiles);
    private MutableLiveData<Integer> editState = new MutableLiveData<>(EDIT_STATE_NONE);
    /**
     * Both success and error bodies land here, so observers must inspect the LoginRes itself to
     * tell the two apart.
     */
    private MutableLiveData<LoginRes> loginSetPwdRes = new MutableLiveData<>();

    /**
     * Changes the shared map while holding the pagFileMap lock, then posts the same instance. A
     * repeated id replaces the earlier file.
     */
    public void addPAGFile(String id, PAGFile pagFile) {
        synchronized (pagFileMap) {
            pagFiles.put(id, pagFile);
            pagFileMap.postValue(pagFiles);
        }
    }

    /**
     * Posts two flags in constructor order. The first is true when the length is 6 to 20
     * inclusive. The second is true when the password holds at least one digit and one ASCII
     * letter. For example, "abc123" gives (true, true), "abcdef" gives (true, false), and null or
     * "" gives (false, false) without reaching matches.
     */
    public void checkSetupPassword(String password) {
        int alphaNumericNum = 6;
        int lowerBoundNum = 20;
        // The lookaheads require a digit and a letter anywhere in the string, and .+ requires at
        // least one character. matches() anchors the pattern to the whole string.
        String regex = "^(?=.*\\d)(?=.*[a-zA-Z]).+$";
        boolean hasAlphaNumericValue = !TextUtils.isEmpty(password);
        boolean lowerBoundValue = false;
        boolean upperBoundValue = false;
        // TextUtils.isEmpty covers both null and "", so length() and matches() are never called on
        // null.
        if (hasAlphaNumericValue) {
            lowerBoundValue = (password.length() >= alphaNumericNum) && (password.length() <= lowerBoundNum);
            upperBoundValue = password.matches(regex);
        }
        loginPasswordValidateState.postValue(new LoginPasswordValidateState(lowerBoundValue, upperBoundValue));
    }

    public MutableLiveData<Integer> getEditState() {
        return editState;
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

    /**
     * Sends the "resetpwd" operation. Both the response and an error reach loginSetPwdRes.
     */
    public void loginReSetPwd(String account, String userName, String password, String orgId, boolean isSmsSubscribe) {
        model.setPwd("email", "resetpwd",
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
     * Resets progress to 0 and flushes before making the view visible, then plays with a repeat
     * count of 1. Calling it again restarts the animation from the beginning.
     */
    public void playPag(PAGView pagView) {
        int repeatCount = 1;
        pagView.setProgress(0);
        pagView.flush();
        pagView.setVisibility(View.VISIBLE);
        pagView.setRepeatCount(repeatCount);
        pagView.play();
    }

    /**
     * Removes the entry under the same lock as addPAGFile and reposts the map. An unknown id
     * leaves the map unchanged but still triggers a post.
     */
    public void removePAGFile(String id) {
        synchronized (pagFileMap) {
            pagFiles.remove(id);
            pagFileMap.postValue(pagFiles);
        }
    }
}
