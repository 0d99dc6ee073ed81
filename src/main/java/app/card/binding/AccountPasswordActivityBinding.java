package app.card.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding for activity_account_password, made by the setting module's DataBinderMapperImpl (root only). */
public class AccountPasswordActivityBinding extends RootOnlyActivityBinding {
    public AccountPasswordActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
