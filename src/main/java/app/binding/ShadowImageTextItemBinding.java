/*
 * View binding for the item_list_1 layout that pairs its ConstraintLayout root with an icon
 * ImageView and a title TextView found by ID. inflate builds the view unattached, adds it to the
 * parent when asked, and passes it to bind. bind returns the binding or throws if either child is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.LayoutIds;
import res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShadowImageTextItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    private ShadowImageTextItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconView, @NonNull TextView titleText) {
        this.root = root;
        this.iconView = iconView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Checks itemIcon, then itemTitle. id always holds the ID of the lookup in progress, so a null
     * result leaves the labeled block with id naming the missing view.
     */
    public static ShadowImageTextItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.itemIcon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                id = ResourceIds.itemTitle;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    return new ShadowImageTextItemBinding((ConstraintLayout) rootView, iconView,
                            titleText);
                }
            }
            break missingId;
        }
        // The resource name, not the raw integer, goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ShadowImageTextItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the layout root is returned even when a parent is given.
        View root = inflater.inflate(LayoutIds.item_list_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
