/*
 * Exposes the user's bank cards and loyalty cards, read from the UserInfoConfig cache, as
 * LiveData, and forwards card unbinding to the repository, publishing its outcome. The constructor
 * calls initContractCards, so each list is fetched once when the view model is created. The load
 * methods can be called again later to republish the cached lists unconditionally.
 */
package com.vallera.cardpackage.modulemain.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.vallera.cardpackage.modulebaselib.model.CardInfo;
import com.vallera.cardpackage.modulebaselib.model.LoyaltyCardInfo;
import com.vallera.cardpackage.modulebaselib.model.UserInfoConfig;
import com.vallera.cardpackage.modulebaselib.network.NetCallback;
import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulemain.repository.CardInfoRepository;
import com.vallera.cardpackage.modulepay.model.response.CardUnbindRes;

import java.util.List;

public class CardInfoViewModel extends BaseViewModel<CardInfoRepository> {

    private static final String TAG = "CardInfoViewModel";

    private MutableLiveData<List<CardInfo>> cardInfos = new MutableLiveData<>();
    private MutableLiveData<List<LoyaltyCardInfo>> loyaltyCardInfos = new MutableLiveData<>();
    /**
     * Carries both success and error results, so observers must tell them apart from the response
     * content, which may be null on error.
     */
    private MutableLiveData<CardUnbindRes> cardUnbindRes = new MutableLiveData<>();

    public CardInfoViewModel(@NonNull Application application) {
        super(application);
        initContractCards();
    }

    public MutableLiveData<List<CardInfo>> getCardInfos() {
        return cardInfos;
    }

    public MutableLiveData<CardUnbindRes> getCardUnbindRes() {
        return cardUnbindRes;
    }

    public MutableLiveData<List<LoyaltyCardInfo>> getLoyaltyCardInfos() {
        return loyaltyCardInfos;
    }

    /**
     * A list is loaded only while its value is null. postValue applies the value later on the main
     * thread, so calling this twice before the first post lands loads the list twice.
     */
    public void initContractCards() {
        if (cardInfos.getValue() == null) {
            loadBankCards();
        }
        if (loyaltyCardInfos.getValue() == null) {
            loadLoyaltyCards();
        }
    }

    public void loadBankCards() {
        cardInfos.postValue(UserInfoConfig.getInstance().getBankCardInfoList());
    }

    public void loadLoyaltyCards() {
        loyaltyCardInfos.postValue(UserInfoConfig.getInstance().getLoyaltyCardInfoList());
    }

    public void unbindCard(Context context, String CardId, String bindId) {
        // Both callbacks post to the same LiveData, so observers are notified whether the unbind
        // succeeds or fails.
        model.unbindCard(CardId, bindId, new NetCallback<CardUnbindRes>(CardUnbindRes.class) {
            @Override
            public void onSuccess(@Nullable CardUnbindRes responseEntity) {
                getCardUnbindRes().postValue(responseEntity);
            }

            @Override
            public void onError(int code, @Nullable CardUnbindRes responseEntity) {
                getCardUnbindRes().postValue(responseEntity);
            }
        });
    }
}
