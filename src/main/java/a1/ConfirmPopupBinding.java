/*
 * Binds the confirm popup layout's views. inflate builds the view tree without attaching it, adds
 * it to the parent only when asked, and passes it to bind. bind looks up the backdrop, the panel,
 * the title and the two buttons by id, in that order. The first lookup that fails stops the
 * search, and that view's resource name goes into the exception, so a layout edit that drops or
 * renames one of these ids shows up here at runtime. The binding holds only the view references
 * and keeps no other state.
 */
package a1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallera.cardpackage.R;

/**
 * View binding for R.layout.confirm_popup, the layout of app.popup.ConfirmPopup.
 */
public final class ConfirmPopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Full-window backdrop behind the panel.
     */
    @NonNull
    public final View overlayView;

    /**
     * The bottom panel holding the message and the buttons.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    private ConfirmPopupBinding(@NonNull ConstraintLayout rootView, @NonNull View overlayView,
                                @NonNull ConstraintLayout container, @NonNull TextView titleView,
                                @NonNull Button primaryButton, @NonNull Button secondaryButton) {
        this.rootView = rootView;
        this.overlayView = overlayView;
        this.container = container;
        this.titleView = titleView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static ConfirmPopupBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToParent false still lets it supply layout params for the
        // root. The root is added by hand below, so bind always gets the layout's own root and not
        // the parent.
        View root = inflater.inflate(R.layout.confirm_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing view. Throws ClassCastException if the
     * root is not a ConstraintLayout.
     */
    @NonNull
    public static ConfirmPopupBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every missing view to the single error path below, with id still
        // holding the id being looked up. The block can only be left by a break, because its last
        // statement returns.
        missingId: {
            id = R.id.overlay_view;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.primary_button;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.secondary_button;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            // The root cast runs only after all children are found, so a missing view is reported
            // before a wrong root type.
            return new ConfirmPopupBinding((ConstraintLayout) rootView, overlayView, container,
                    titleView, primaryButton, secondaryButton);
        }
        // getResourceName gives the full name in package:type/entry form, so the message names the
        // id that was expected.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
