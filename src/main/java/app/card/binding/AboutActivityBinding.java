package app.card.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding for activity_about, made by the setting module's DataBinderMapperImpl (root only). */
public class AboutActivityBinding extends RootOnlyActivityBinding {
    public AboutActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
