/*
 * Wraps a detail form layout whose root is a ConstraintLayout and exposes its six text views, one
 * button and four icons as final fields. inflate builds the view tree from the detail_form layout,
 * optionally adds it to a parent, and passes it to bind. bind looks up each child by id and throws
 * a NullPointerException naming the first id it cannot find. A binding is returned only after
 * every lookup has succeeded, so callers can use its fields without null checks.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailFormBinding implements ViewBinding {
    /**
     * Holds the same object as contentLayout, because bind passes the cast root view for both;
     * getRoot returns this field.
     */
    private final ConstraintLayout rootLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final Button actionButton;
    /**
     * Not found by a child lookup: bind fills it with the root view itself, cast to
     * ConstraintLayout.
     */
    public final ConstraintLayout contentLayout;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final ImageView fourthIcon;

    /**
     * Private, so instances come only from bind, which reaches this call only with non-null views.
     */
    private DetailFormBinding(
            ConstraintLayout rootLayout,
            TextView firstText,
            TextView secondText,
            TextView thirdText,
            TextView fourthText,
            TextView fifthText,
            TextView sixthText,
            Button actionButton,
            ConstraintLayout contentLayout,
            ImageView firstIcon,
            ImageView secondIcon,
            ImageView thirdIcon,
            ImageView fourthIcon
    ) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
    }

    /**
     * Checks eleven required children in a fixed order, nesting each check inside the previous one
     * so the constructor runs only when all of them resolve. findChildViewById searches the
     * descendants of rootView. The single id variable is reassigned before each lookup, so when a
     * check fails it still holds the id that failed. For example, if first_text and second_text
     * resolve but third_text does not, control falls out of the nesting with id equal to
     * third_text, and the error names that resource.
     */
    public static DetailFormBinding bind(View rootView) {
        int id = res.NavActionIds.first_text;
        TextView firstText = ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = res.NavActionIds.second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
                id = res.NavActionIds.third_text;
                TextView thirdText = ViewBindings.findChildViewById(rootView, id);
                if (thirdText != null) {
                    id = res.NavActionIds.fourth_text;
                    TextView fourthText = ViewBindings.findChildViewById(rootView, id);
                    if (fourthText != null) {
                        id = res.NavActionIds.fifth_text;
                        TextView fifthText = ViewBindings.findChildViewById(rootView, id);
                        if (fifthText != null) {
                            id = res.NavActionIds.sixth_text;
                            TextView sixthText = ViewBindings.findChildViewById(rootView, id);
                            if (sixthText != null) {
                                id = res.NavActionIds.action_button;
                                Button actionButton = ViewBindings.findChildViewById(rootView, id);
                                if (actionButton != null) {
                                    // The cast sits mid-chain, after the button check, so a root
                                    // that is not a ConstraintLayout throws ClassCastException
                                    // here instead of the missing-view error.
                                    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                                    id = res.NavActionIds.first_icon;
                                    ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
                                    if (firstIcon != null) {
                                        id = res.NavActionIds.second_icon;
                                        ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
                                        if (secondIcon != null) {
                                            id = res.NavActionIds.third_icon;
                                            ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
                                            if (thirdIcon != null) {
                                                id = res.NavActionIds.fourth_icon;
                                                ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
                                                if (fourthIcon != null) {
                                                    return new DetailFormBinding(
                                                            contentLayout,
                                                            firstText,
                                                            secondText,
                                                            thirdText,
                                                            fourthText,
                                                            fifthText,
                                                            sixthText,
                                                            actionButton,
                                                            contentLayout,
                                                            firstIcon,
                                                            secondIcon,
                                                            thirdIcon,
                                                            fourthIcon
                                                    );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Inflates with attachToRoot false, so a non-null parent only supplies layout parameters, and
     * the inflated view, not the parent, is what reaches bind. Attaching is done by hand
     * afterwards. Passing attachToParent true with a null parent fails at addView.
     */
    public static DetailFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(res.LayoutIds.detail_form, parent, false);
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
