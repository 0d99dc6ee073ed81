/*
 * Ties the payment error screen to PayErrorRepository and adds nothing beyond the BaseViewModel
 * constructor.
 */
package com.vallera.cardpackage.modulepay.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulepay.repository.PayErrorRepository;

public class PayErrorViewModel extends BaseViewModel<PayErrorRepository> {
    public PayErrorViewModel(@NonNull Application application) {
        super(application);
    }
}
