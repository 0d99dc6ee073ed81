package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallera.cardpackage.modulebaselib.R;

/**
 * View binding for R.layout.error_view, the content of ErrorView. The root is the error
 * container itself.
 */
public final class ErrorViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout errorContainer;

    @NonNull
    public final View backButton;

    private ErrorViewBinding(@NonNull FrameLayout rootView, @NonNull View backButton) {
        this.rootView = rootView;
        this.errorContainer = rootView;
        this.backButton = backButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.error_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the back button if it is missing. Throws
     * ClassCastException if the root is not a FrameLayout.
     */
    @NonNull
    public static ErrorViewBinding bind(@NonNull View rootView) {
        int id = R.id.error_back_button;
        View backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ErrorViewBinding((FrameLayout) rootView, backButton);
    }
}
