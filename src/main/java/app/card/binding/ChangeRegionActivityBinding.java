package app.card.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding for activity_change_region, made by the setting module's DataBinderMapperImpl (root only). */
public class ChangeRegionActivityBinding extends RootOnlyActivityBinding {
    public ChangeRegionActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
