/*
 * Wraps a card layout rooted in a ConstraintLayout that holds a PAGView animation, a title, an
 * action button and a footer text. inflate builds the pag_card layout and passes it to bind. bind
 * requires all four children and throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.libpag.PAGView;

public final class PagCardBinding implements ViewBinding {
    /**
     * Same object as contentLayout; bind passes the cast root for both.
     */
    private final ConstraintLayout rootLayout;
    public final PAGView animationView;
    public final TextView titleText;
    public final Button actionButton;
    public final ConstraintLayout contentLayout;
    public final TextView footerText;

    private PagCardBinding(
            ConstraintLayout rootLayout,
            PAGView animationView,
            TextView titleText,
            Button actionButton,
            ConstraintLayout contentLayout,
            TextView footerText
    ) {
        this.rootLayout = rootLayout;
        this.animationView = animationView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
    }

    /**
     * Resolves the animation, title, button and footer ids in that order. Each lookup is nested
     * inside the last success, and the id variable is updated before each lookup so it holds the
     * failing one. For example, if card_animation and card_title resolve but card_action_button
     * does not, the thrown message names card_action_button. The root is cast only after the
     * button is found, so a root of the wrong class surfaces as ClassCastException at that point.
     */
    public static PagCardBinding bind(View rootView) {
        int id = res.NavActionIds.card_animation;
        PAGView animationView = ViewBindings.findChildViewById(rootView, id);
        if (animationView != null) {
            id = res.NavActionIds.card_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = res.NavActionIds.card_action_button;
                Button actionButton = ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                    id = res.NavActionIds.footer_text;
                    TextView footerText = ViewBindings.findChildViewById(rootView, id);
                    if (footerText != null) {
                        return new PagCardBinding(
                                contentLayout,
                                animationView,
                                titleText,
                                actionButton,
                                contentLayout,
                                footerText
                        );
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Inflates with attachToRoot false and attaches by hand, so bind receives the inflated view
     * rather than the parent. A null parent with attachToParent true fails at addView.
     */
    public static PagCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(res.LayoutIds.pag_card, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
