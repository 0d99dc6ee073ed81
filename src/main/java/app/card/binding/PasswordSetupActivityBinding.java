package app.card.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding for activity_password_setup, made by the setting module's DataBinderMapperImpl (root only). */
public class PasswordSetupActivityBinding extends RootOnlyActivityBinding {
    public PasswordSetupActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
