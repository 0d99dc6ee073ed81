/*
 * Binds AddContactMainRepository to BaseViewModel and adds no state or behaviour beyond the
 * application constructor.
 */
package com.vallera.cardpackage.modulelogin.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.vallera.cardpackage.modulebaselib.viewmodel.BaseViewModel;
import com.vallera.cardpackage.modulelogin.repository.AddContactMainRepository;

public class AddContactMainViewModel extends BaseViewModel<AddContactMainRepository> {

    public AddContactMainViewModel(@NonNull Application application) {
        super(application);
    }
}
