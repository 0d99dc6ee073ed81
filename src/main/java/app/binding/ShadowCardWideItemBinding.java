/*
 * View binding for the item_card_2 layout that finds five child views by ID beneath a
 * ShadowConstraintLayout root and keeps them in final fields. bind checks the IDs in a fixed order
 * and throws on the first one it cannot find. inflate creates the view unattached, adds it to the
 * parent when asked, and hands it to bind.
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

public final class ShadowCardWideItemBinding implements ViewBinding {

    @NonNull
    private final ShadowConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final View dividerView;

    private ShadowCardWideItemBinding(@NonNull ShadowConstraintLayout root, @NonNull TextView titleText, @NonNull ImageView iconView, @NonNull TextView subtitleText, @NonNull TextView detailText, @NonNull View dividerView) {
        this.root = root;
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ShadowConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each lookup first stores its ID in id, so the error path after the labeled block reports
     * exactly the ID that came back null. For example, if cardTitle and iconView are found but
     * cardDetail is not, id holds cardDetail and the message names that resource.
     */
    public static ShadowCardWideItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.cardTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ResourceIds.iconView;
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconView != null) {
                    id = ResourceIds.cardDetail;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = ResourceIds.cardSubtitle;
                        TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (detailText != null) {
                            id = ResourceIds.dividerView;
                            View dividerView = ViewBindings.findChildViewById(rootView, id);
                            if (dividerView != null) {
                                // Reached only when all five lookups succeed; the root cast throws
                                // ClassCastException if the layout root is not a
                                // ShadowConstraintLayout.
                                return new ShadowCardWideItemBinding((ShadowConstraintLayout) rootView,
                                        titleText, iconView, subtitleText, detailText, dividerView);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName throws Resources.NotFoundException if the ID has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ShadowCardWideItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with the parent for layout params but without attaching, so the returned root
        // is the card view that bind expects; attaching happens afterwards through addView.
        View root = inflater.inflate(LayoutIds.item_card_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
