/*
 * Wraps a header layout rooted in a MotionLayout with a background view, several texts, a PAGView
 * animation and two guidelines. inflate builds the pag_header layout and passes it to bind. bind
 * resolves eleven child ids in a fixed order and returns a binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first id not found. The root is also cast
 * to MotionLayout and exposed both through getRoot and as motionContainer.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.libpag.PAGView;

public final class PagHeaderBinding implements ViewBinding {
    private final MotionLayout rootLayout;
    /**
     * Looked up under the overlay id in bind, so the layout element carrying that id is what this
     * field holds.
     */
    public final View background;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Looked up under the title_text id, while titleText uses header_title.
     */
    public final TextView captionText;
    /**
     * The root view itself, the same object as rootLayout.
     */
    public final MotionLayout motionContainer;
    public final PAGView animationView;
    /**
     * Guidelines are required like the other children, so a layout without start_guideline or
     * end_guideline makes bind throw.
     */
    public final Guideline startGuideline;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;
    public final Guideline endGuideline;

    /**
     * Private, so instances come only from bind. Several neighbouring parameters share TextView or
     * Guideline types, so argument order in bind must match this list exactly.
     */
    private PagHeaderBinding(
            MotionLayout rootLayout,
            View background,
            TextView titleText,
            TextView subtitleText,
            TextView captionText,
            MotionLayout motionContainer,
            PAGView animationView,
            Guideline startGuideline,
            TextView valueOne,
            TextView valueTwo,
            TextView valueThree,
            TextView valueFour,
            Guideline endGuideline
    ) {
        this.rootLayout = rootLayout;
        this.background = background;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.motionContainer = motionContainer;
        this.animationView = animationView;
        this.startGuideline = startGuideline;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.endGuideline = endGuideline;
    }

    /**
     * Each lookup is nested inside the previous success, and id is updated before each one so
     * that, on failure, it still names the failing view. For example, if the lookups through
     * value_two succeed and value_three returns null, the error message names value_three.
     */
    public static PagHeaderBinding bind(View rootView) {
        int id = res.NavActionIds.overlay;
        View background = ViewBindings.findChildViewById(rootView, id);
        if (background != null) {
            id = res.NavActionIds.header_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = res.NavActionIds.header_subtitle;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = res.NavActionIds.title_text;
                    TextView captionText = ViewBindings.findChildViewById(rootView, id);
                    if (captionText != null) {
                        // Cast after caption text resolves. A root that is not a MotionLayout
                        // throws ClassCastException here, before the animation and guideline
                        // lookups.
                        MotionLayout motionContainer = (MotionLayout) rootView;
                        id = res.NavActionIds.animation_view;
                        // The inferred PAGView type means a view of another class under
                        // animation_view fails with ClassCastException at this assignment.
                        PAGView animationView = ViewBindings.findChildViewById(rootView, id);
                        if (animationView != null) {
                            id = res.NavActionIds.start_guideline;
                            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
                            if (startGuideline != null) {
                                id = res.NavActionIds.value_one;
                                TextView valueOne = ViewBindings.findChildViewById(rootView, id);
                                if (valueOne != null) {
                                    id = res.NavActionIds.value_two;
                                    TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
                                    if (valueTwo != null) {
                                        id = res.NavActionIds.value_three;
                                        TextView valueThree = ViewBindings.findChildViewById(rootView, id);
                                        if (valueThree != null) {
                                            id = res.NavActionIds.value_four;
                                            TextView valueFour = ViewBindings.findChildViewById(rootView, id);
                                            if (valueFour != null) {
                                                id = res.NavActionIds.end_guideline;
                                                Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
                                                if (endGuideline != null) {
                                                    return new PagHeaderBinding(
                                                            motionContainer,
                                                            background,
                                                            titleText,
                                                            subtitleText,
                                                            captionText,
                                                            motionContainer,
                                                            animationView,
                                                            startGuideline,
                                                            valueOne,
                                                            valueTwo,
                                                            valueThree,
                                                            valueFour,
                                                            endGuideline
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
        // Runs only after a null lookup. getResourceName converts the id into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Inflates without attaching so the parent, if any, supplies layout parameters. It then adds
     * the view by hand, so bind always sees the inflated root. attachToParent true with a null
     * parent fails at addView.
     */
    public static PagHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(res.LayoutIds.pag_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Narrows the return type to MotionLayout, so callers get the root without casting.
     */
    @Override
    public MotionLayout getRoot() {
        return rootLayout;
    }
}
