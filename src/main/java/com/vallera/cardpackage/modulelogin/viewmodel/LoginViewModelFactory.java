/*
 * Hands out one process-wide LoginViewModel for any requested class assignable from
 * LoginViewModel. Every provider that uses this factory therefore shares that instance and its
 * LiveData. Any other class throws IllegalArgumentException.
 */
package com.vallera.cardpackage.modulelogin.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.vallera.cardpackage.modulebaselib.utils.UiUtils;

/**
 * Hands out one LoginViewModel, made on the first request under lock and kept in the static field.
 */
public class LoginViewModelFactory implements ViewModelProvider.Factory {
    private static Object lock = new Object();
    private static LoginViewModel loginViewModel;

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom accepts LoginViewModel and any of its supertypes.
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            LoginViewModel viewModel;
            synchronized (lock) {
                if (loginViewModel == null) {
                    // The app context from UiUtils must be an Application, or this cast throws.
                    loginViewModel = new LoginViewModel((Application) UiUtils.getAppContext());
                }
                viewModel = loginViewModel;
            }
            return (T) viewModel;
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
