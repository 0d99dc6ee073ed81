package app.card.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding for activity_permission, made by the setting module's DataBinderMapperImpl (root only). */
public class PermissionActivityBinding extends RootOnlyActivityBinding {
    public PermissionActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
