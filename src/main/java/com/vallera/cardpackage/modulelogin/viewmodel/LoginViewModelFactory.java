package com.vallera.cardpackage.modulelogin.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Never constructs a view model. It returns whatever instance the static field holds, which is
 * read under lock.
 */
public class LoginViewModelFactory implements ViewModelProvider.Factory {
    private static Object lock = new Object();
    private static LoginViewModel loginViewModel;

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // This is true for LoginViewModel and for its supertypes, such as ViewModel. Any other
        // class throws.
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            LoginViewModel viewModel;
            synchronized (lock) {
                viewModel = loginViewModel;
            }
            return (T) viewModel;
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
