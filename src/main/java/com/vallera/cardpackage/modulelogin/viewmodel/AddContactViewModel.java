/*
 * Checks a contact's phone number or email on a background executor and posts the checked
 * ContactInfo through checkContactValid. The results are written as flags into the ContactInfo
 * itself, so observers read them from the posted object. Separately, sendEmailVerify sends a
 * request whose result, success or error, lands in emailRegisterRes.
 */
package com.vallera.cardpackage.modulelogin.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.model.response.LoginRes;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulelogin.model.ContactInfo;
import com.vallera.cardpackage.modulelogin.repository.AddContactRepository;

import livedata.ContactValidLiveData;
import executor.AppExecutor;

public class AddContactViewModel extends BaseViewModel<AddContactRepository> {

    /**
     * Can be replaced through setCheckContactValid. checkContactInfo always posts to whichever
     * instance the field holds at that moment.
     */
    private ContactValidLiveData<ContactInfo> checkContactValid = new ContactValidLiveData<>();

    public ContactValidLiveData<ContactInfo> getCheckContactValid() {
        return checkContactValid;
    }

    public void setCheckContactValid(ContactValidLiveData<ContactInfo> checkContactValid) {
        this.checkContactValid = checkContactValid;
    }

    private MutableLiveData<LoginRes> emailRegisterRes = new MutableLiveData<>();

    public final String[] candidateAddress = new String[] { "gmail.com", "yahoo.com", "icloud.com" , "outlook.com"};

    public AddContactViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * When a phone number is present, only the phone flag is set and the email flag keeps its
     * earlier value. When the phone is empty, the phone flag becomes false and the email flag
     * comes from StringUtils.isEmail, or false if the email is empty.
     */
    private void checkContact(ContactInfo contactInfo) {
        //check phone; a non-empty phone number skips the email check
        String phoneNumber = contactInfo.getPhoneNumber();
        if(!TextUtils.isEmpty(phoneNumber)) {
            boolean phoneValid = checkPhoneNumberValid(phoneNumber);
            if(phoneValid) {
                contactInfo.setPhoneValid(true);
            } else {
                contactInfo.setPhoneValid(false);
            }
            return;
        } else {
            contactInfo.setPhoneValid(false);
        }
        //check email
        String emailAddress = contactInfo.getEmailAddress();
        if(!TextUtils.isEmpty(emailAddress)) {
            boolean emailValid = StringUtils.isEmail(emailAddress);
            if(emailValid) {
                contactInfo.setEmailAddressValid(true);
            } else {
                contactInfo.setEmailAddressValid(false);
            }
        } else {
            contactInfo.setEmailAddressValid(false);
        }
    }

    /**
     * Valid means at least 11 characters and a leading "1"; no other characters are checked.
     * Example: "13800000000" passes, while "1380000000" (10 characters) and "+8613800000000"
     * (leading "+") fail.
     */
    private boolean checkPhoneNumberValid(String phone) {
        if (TextUtils.isEmpty(phone)){
            return false;
        } else {
            if (phone.length() < 11){
                return false;
            } else {
                if (phone.startsWith("1")){
                    return true;
                }
            }
        }
        return false;
    }

    public void checkContactInfo(ContactInfo contactInfo) {
        // Runs on AppExecutor, hence postValue. A null contact posts nothing, so observers get no
        // result for it.
        AppExecutor.execute(() -> {
            if(contactInfo == null) {
                return;
            }
            checkContact(contactInfo);
            checkContactValid.postValue(contactInfo);
        });
    }

    public MutableLiveData<LoginRes> getEmailRegisterRes() {
        return emailRegisterRes;
    }

    /**
     * Success and error both post to emailRegisterRes, so the observer must inspect the response.
     */
    public void sendEmailVerify(String mail) {
        model.sendEmailVerify(mail, new NetCallback<LoginRes>(LoginRes.class) {
            @Override
            public void onSuccess(LoginRes loginRes) {
                getEmailRegisterRes().postValue(loginRes);
            }

            @Override
            public void onError(int reCode, LoginRes loginRes) {
                getEmailRegisterRes().postValue(loginRes);
            }
        });
    }

    /**
     * Replaces the LiveData. Observers of the previous instance receive no later results.
     */
    public void setEmailRegisterRes(MutableLiveData<LoginRes> emailRegisterRes) {
        this.emailRegisterRes = emailRegisterRes;
    }

}
