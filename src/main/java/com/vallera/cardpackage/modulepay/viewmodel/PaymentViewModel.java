/*
 * Pairs BaseViewModel with PaymentRepository and adds nothing beyond passing the Application to
 * the superclass constructor.
 */
package com.vallera.cardpackage.modulepay.viewmodel;

import android.app.Application;

import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulepay.repository.PaymentRepository;

public class PaymentViewModel extends BaseViewModel<PaymentRepository> {

    public PaymentViewModel(Application application) {
        super(application);
    }
}
