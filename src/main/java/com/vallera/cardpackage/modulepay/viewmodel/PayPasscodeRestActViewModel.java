/*
 * A view model with nothing of its own beyond the constructor; everything it offers comes from
 * BaseViewModel typed to its repository.
 */
package com.vallera.cardpackage.modulepay.viewmodel;

import android.app.Application;

import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulepay.repository.PayPasscodeRestActRepository;

public class PayPasscodeRestActViewModel extends BaseViewModel<PayPasscodeRestActRepository> {
    public PayPasscodeRestActViewModel(Application application) {
        super(application);
    }
}
