/*
 * Binds the card popup layout's views. inflate builds the tree without attaching it, adds it to
 * the parent only when asked, and passes it to bind. bind looks up the backdrop, card, title,
 * message, extra message and both buttons, in that order. The title id comes from the base
 * library's ResourceIds and not from this module's R, so the layout has to use that same id for
 * the lookup to succeed. The first view not found stops the lookup and its resource name is
 * thrown. The binding keeps only the view references.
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
import com.vallera.cardpackage.modulebaselib.ResourceIds;

/**
 * View binding for R.layout.card_popup, the layout of app.popup.CardPopup. The title carries the
 * id ResourceIds.titleId, which CardPopup uses as the message's top anchor when there is no title.
 */
public final class QrCodeHelper implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Full-window backdrop behind the card.
     */
    @NonNull
    public final View overlayView;

    /**
     * The bottom card holding the texts and the buttons.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView titleView;

    /**
     * A direct child of container, so its layout params are ConstraintLayout.LayoutParams.
     */
    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView extraMessageView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    private QrCodeHelper(@NonNull ConstraintLayout rootView, @NonNull View overlayView,
                         @NonNull ConstraintLayout container, @NonNull TextView titleView,
                         @NonNull TextView messageView, @NonNull TextView extraMessageView,
                         @NonNull Button primaryButton, @NonNull Button secondaryButton) {
        this.rootView = rootView;
        this.overlayView = overlayView;
        this.container = container;
        this.titleView = titleView;
        this.messageView = messageView;
        this.extraMessageView = extraMessageView;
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
    public static QrCodeHelper inflate(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params; attaching happens by
        // hand next, so bind sees the layout root itself.
        View root = inflater.inflate(R.layout.card_popup, parent, false);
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
    public static QrCodeHelper bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id set to the view it was seeking, and the code after
        // the block turns that id into the exception message. Falling out of the block happens
        // only through a break.
        missingId: {
            id = R.id.overlayView;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            // If ResourceIds.titleId is not the id card_popup gives its title, bind fails here and
            // the exception names that id.
            id = ResourceIds.titleId;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.messageView;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }
            id = R.id.extraMessageView;
            TextView extraMessageView = ViewBindings.findChildViewById(rootView, id);
            if (extraMessageView == null) {
                break missingId;
            }
            id = R.id.primaryButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            // The root cast comes after all seven lookups, so a missing child is reported before a
            // ClassCastException for a root that is not a ConstraintLayout.
            return new QrCodeHelper((ConstraintLayout) rootView, overlayView, container, titleView,
                    messageView, extraMessageView, primaryButton, secondaryButton);
        }
        // The failing id's full name, in package:type/entry form, goes into the
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
