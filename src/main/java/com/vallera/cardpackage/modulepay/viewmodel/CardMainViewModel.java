/*
 * Ties the card main screen to CardMainRepository and adds nothing beyond the BaseViewModel
 * constructor.
 */
package com.vallera.cardpackage.modulepay.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulepay.repository.CardMainRepository;

public class CardMainViewModel extends BaseViewModel<CardMainRepository> {
    public CardMainViewModel(@NonNull Application application) {
        super(application);
    }
}
