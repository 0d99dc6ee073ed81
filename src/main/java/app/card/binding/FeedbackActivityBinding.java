package app.card.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Data binding for activity_feedback, made by the setting module's DataBinderMapperImpl (root only). */
public class FeedbackActivityBinding extends RootOnlyActivityBinding {
    public FeedbackActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
