package app.card.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding for activity_change_passcode, made by the setting module's DataBinderMapperImpl (root only). */
public class ChangePasscodeActivityBinding extends RootOnlyActivityBinding {
    public ChangePasscodeActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
