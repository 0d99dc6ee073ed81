package app.card.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding for activity_setting, made by the setting module's DataBinderMapperImpl (root only). */
public class SettingActivityBinding extends RootOnlyActivityBinding {
    public SettingActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
