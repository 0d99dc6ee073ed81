/*
 * Sends a query built from a redirect result and an order id through the repository and posts the
 * reply to threedQueryRes, whether the call succeeds or fails. It is generic over PayRepository,
 * so any repository subtype that provides requestThreedQuery can back it.
 */
package com.vallera.cardpackage.modulepay.viewmodel;

import android.app.Application;

import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulepay.model.response.ThreedQueryRes;
import com.vallera.cardpackage.modulepay.repository.PayRepository;

import logging.Logger;
import livedata.ContactValidLiveData;

public class ThreddD1ViewModel<T extends PayRepository> extends BaseViewModel<T> {
    private static final String TAG = "ThreddD1ViewModel";

    private ContactValidLiveData<ThreedQueryRes> threedQueryRes = new ContactValidLiveData<>();

    public ContactValidLiveData<ThreedQueryRes> getThreedQueryRes() {
        return threedQueryRes;
    }

    public ThreddD1ViewModel(Application application) {
        super(application);
    }

    public void queryThreed(String str, String str2) {
        // Logs both arguments under TAG before the request is sent.
        Logger.debug(TAG, "queryPayment redirect_result:" + str + " order_id:" + str2);
        model.requestThreedQuery(str, str2, new NetCallback<ThreedQueryRes>(ThreedQueryRes.class) {
            @Override
            public void onSuccess(ThreedQueryRes response) {
                // Every success callback is posted, and so is an error.
                getThreedQueryRes().postValue(response);
            }

            @Override
            public void onError(int errorCode, ThreedQueryRes errResponse) {
                // Observers get error bodies through the same LiveData as successes, so they have
                // to check the reply itself.
                getThreedQueryRes().postValue(errResponse);
            }
        });
    }
}
