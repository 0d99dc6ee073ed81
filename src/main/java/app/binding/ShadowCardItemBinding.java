/*
 * View binding for the item_card_1 layout that fetches four child views by ID and keeps them
 * together with the ShadowConstraintLayout root. inflate always inflates without attaching, adds
 * the view to the parent itself when asked, and then calls bind. bind either returns a complete
 * binding or throws when a view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallera.cardpackage.modulebaselib.ui.widget.ShadowConstraintLayout;

import res.LayoutIds;
import res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShadowCardItemBinding implements ViewBinding {

    @NonNull
    private final ShadowConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View dividerView;

    private ShadowCardItemBinding(@NonNull ShadowConstraintLayout root, @NonNull TextView titleText, @NonNull ImageView iconView, @NonNull TextView subtitleText, @NonNull View dividerView) {
        this.root = root;
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ShadowConstraintLayout getRoot() {
        return root;
    }

    /**
     * Looks views up one at a time and sets id before each lookup, so when a lookup returns null
     * the variable still names the ID that failed. A full match returns at once; any miss breaks
     * out of the labeled block to the error path.
     */
    public static ShadowCardItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.cardTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ResourceIds.iconView;
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconView != null) {
                    id = ResourceIds.cardSubtitle;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = ResourceIds.dividerView;
                        View dividerView = ViewBindings.findChildViewById(rootView, id);
                        if (dividerView != null) {
                            // The root is cast to ShadowConstraintLayout, so a root of any other
                            // type throws ClassCastException.
                            return new ShadowCardItemBinding((ShadowConstraintLayout) rootView, titleText,
                                    iconView, subtitleText, dividerView);
                        }
                    }
                }
            }
            break missingId;
        }
        // Turns the failed ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ShadowCardItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the parent supply layout params while
        // the returned view stays the layout root, which is what bind expects.
        View root = inflater.inflate(LayoutIds.item_card_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
