package activitybinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.vallera.cardpackage.R;

/**
 * View binding of layout activity_uri_scheme (UriSchemeActivity): an empty screen shown while a
 * deep link is handed on.
 */
public final class ActivityUriSchemeBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ActivityUriSchemeBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static ActivityUriSchemeBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_uri_scheme, null, false);
        return new ActivityUriSchemeBinding((FrameLayout) root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
