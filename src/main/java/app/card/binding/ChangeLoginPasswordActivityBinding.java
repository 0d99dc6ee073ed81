package app.card.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding for activity_change_login_password, made by the setting module's DataBinderMapperImpl (root only). */
public class ChangeLoginPasswordActivityBinding extends RootOnlyActivityBinding {
    public ChangeLoginPasswordActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
