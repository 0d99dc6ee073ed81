package app.card.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding for activity_payment_setting, made by the setting module's DataBinderMapperImpl (root only). */
public class PaymentSettingActivityBinding extends RootOnlyActivityBinding {
    public PaymentSettingActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
