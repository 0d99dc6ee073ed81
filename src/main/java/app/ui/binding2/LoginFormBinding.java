/*
 * Wraps a login form whose root is a MotionLayout and exposes its dividers, buttons, texts, inputs
 * and seven labels as final fields. inflate builds the tree from the login_form layout, optionally
 * adds it to a parent, and passes it to bind. bind resolves twenty child ids in a fixed order and
 * throws a NullPointerException naming the first one missing. Views are returned as the types
 * declared here, including the custom AutoCompleteTextViewEx and NumberInputView. Any layout
 * change that removes or retypes one of these ids makes bind fail at runtime.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallera.cardpackage.modulebaselib.ui.widget.NumberInputView;
import com.vallera.cardpackage.modulelogin.ui.widget.AutoCompleteTextViewEx;

public final class LoginFormBinding implements ViewBinding {
    /**
     * Same object as motionContainer; both come from the one cast of the root view in bind.
     */
    private final MotionLayout rootLayout;
    /**
     * The View-typed fields accept any view class under their id, so they are only checked for
     * presence, not for a specific widget type.
     */
    public final View divider;
    public final View overlay;
    public final Button submitButton;
    public final TextView titleText;
    public final Button cancelButton;
    public final TextView subtitleText;
    public final TextView hintText;
    /**
     * Filled with the root view itself rather than a child, so it is never looked up by id.
     */
    public final MotionLayout motionContainer;
    /**
     * findChildViewById is generic and infers the target type from this declaration. A view of
     * another class under account_input therefore fails with ClassCastException at the assignment
     * in bind, not with the missing-view error.
     */
    public final AutoCompleteTextViewEx accountInput;
    public final EditText passwordInput;
    public final View dividerTop;
    public final View dividerBottom;
    /**
     * Typed to NumberInputView, so the amount_input id must name that widget or a subclass; bind's
     * assignment enforces this with a cast.
     */
    public final NumberInputView amountInput;
    public final View separator;
    /**
     * All seven labels are required. Removing any one from the layout makes bind throw, even if
     * nothing reads that label.
     */
    public final TextView labelFirst;
    public final TextView labelSecond;
    public final TextView labelThird;
    public final TextView labelFourth;
    public final TextView labelFifth;
    public final TextView labelSixth;
    public final TextView labelSeventh;

    /**
     * Private, so instances come only from bind. Parameter order here must match the argument
     * order in bind exactly, since most neighbours share a type, and a swap would compile but put
     * views in the wrong fields.
     */
    private LoginFormBinding(
            MotionLayout rootLayout,
            View divider,
            View overlay,
            Button submitButton,
            TextView titleText,
            Button cancelButton,
            TextView subtitleText,
            TextView hintText,
            MotionLayout motionContainer,
            AutoCompleteTextViewEx accountInput,
            EditText passwordInput,
            View dividerTop,
            View dividerBottom,
            NumberInputView amountInput,
            View separator,
            TextView labelFirst,
            TextView labelSecond,
            TextView labelThird,
            TextView labelFourth,
            TextView labelFifth,
            TextView labelSixth,
            TextView labelSeventh
    ) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.overlay = overlay;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.cancelButton = cancelButton;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.motionContainer = motionContainer;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.amountInput = amountInput;
        this.separator = separator;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
        this.labelFourth = labelFourth;
        this.labelFifth = labelFifth;
        this.labelSixth = labelSixth;
        this.labelSeventh = labelSeventh;
    }

    /**
     * Nests one null check per lookup so the constructor is reached only after all twenty children
     * resolve. The shared id variable is updated before each lookup, so on failure it holds the
     * failing id. For example, if the first nine lookups succeed and password_input returns null,
     * id equals password_input when control leaves the nesting, and the thrown message names that
     * resource.
     */
    public static LoginFormBinding bind(View rootView) {
        int id = res.NavActionIds.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = res.NavActionIds.overlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay != null) {
                id = res.NavActionIds.submit_button;
                Button submitButton = ViewBindings.findChildViewById(rootView, id);
                if (submitButton != null) {
                    id = res.NavActionIds.title_text;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = res.NavActionIds.cancel_button;
                        Button cancelButton = ViewBindings.findChildViewById(rootView, id);
                        if (cancelButton != null) {
                            id = res.NavActionIds.subtitle_text;
                            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                id = res.NavActionIds.hint_text;
                                TextView hintText = ViewBindings.findChildViewById(rootView, id);
                                if (hintText != null) {
                                    // Casts the root after hint_text has resolved. A root that is
                                    // not a MotionLayout throws ClassCastException here, before
                                    // the remaining lookups run.
                                    MotionLayout motionContainer = (MotionLayout) rootView;
                                    id = res.NavActionIds.account_input;
                                    AutoCompleteTextViewEx accountInput = ViewBindings.findChildViewById(rootView, id);
                                    if (accountInput != null) {
                                        id = res.NavActionIds.password_input;
                                        EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
                                        if (passwordInput != null) {
                                            id = res.NavActionIds.divider_top;
                                            View dividerTop = ViewBindings.findChildViewById(rootView, id);
                                            if (dividerTop != null) {
                                                id = res.NavActionIds.divider_bottom;
                                                View dividerBottom = ViewBindings.findChildViewById(rootView, id);
                                                if (dividerBottom != null) {
                                                    id = res.NavActionIds.amount_input;
                                                    // Same typed lookup as accountInput: the inferred
                                                    // NumberInputView type turns a wrong widget class
                                                    // into a ClassCastException.
                                                    NumberInputView amountInput = ViewBindings.findChildViewById(rootView, id);
                                                    if (amountInput != null) {
                                                        id = res.NavActionIds.separator;
                                                        View separator = ViewBindings.findChildViewById(rootView, id);
                                                        if (separator != null) {
                                                            id = res.NavActionIds.label_first;
                                                            TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
                                                            if (labelFirst != null) {
                                                                id = res.NavActionIds.label_second;
                                                                TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
                                                                if (labelSecond != null) {
                                                                    id = res.NavActionIds.label_third;
                                                                    TextView labelThird = ViewBindings.findChildViewById(rootView, id);
                                                                    if (labelThird != null) {
                                                                        id = res.NavActionIds.label_fourth;
                                                                        TextView labelFourth = ViewBindings.findChildViewById(rootView, id);
                                                                        if (labelFourth != null) {
                                                                            id = res.NavActionIds.label_fifth;
                                                                            TextView labelFifth = ViewBindings.findChildViewById(rootView, id);
                                                                            if (labelFifth != null) {
                                                                                id = res.NavActionIds.label_sixth;
                                                                                TextView labelSixth = ViewBindings.findChildViewById(rootView, id);
                                                                                if (labelSixth != null) {
                                                                                    id = res.NavActionIds.label_seventh;
                                                                                    TextView labelSeventh = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (labelSeventh != null) {
                                                                                        // motionContainer is passed twice, once as the root
                                                                                        // and once as the public field, so getRoot and
                                                                                        // motionContainer return the same view.
                                                                                        return new LoginFormBinding(
                                                                                                motionContainer,
                                                                                                divider,
                                                                                                overlay,
                                                                                                submitButton,
                                                                                                titleText,
                                                                                                cancelButton,
                                                                                                subtitleText,
                                                                                                hintText,
                                                                                                motionContainer,
                                                                                                accountInput,
                                                                                                passwordInput,
                                                                                                dividerTop,
                                                                                                dividerBottom,
                                                                                                amountInput,
                                                                                                separator,
                                                                                                labelFirst,
                                                                                                labelSecond,
                                                                                                labelThird,
                                                                                                labelFourth,
                                                                                                labelFifth,
                                                                                                labelSixth,
                                                                                                labelSeventh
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when some lookup returned null. getResourceName converts the id into its
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * Inflates without attaching so the parent, when non-null, only provides layout parameters.
     * Attachment is then done explicitly, so bind always receives the inflated root.
     * attachToParent true with a null parent fails at addView.
     */
    public static LoginFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(res.LayoutIds.login_form, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Narrows ViewBinding's View return type to MotionLayout, so callers can drive transitions
     * without a cast.
     */
    @Override
    public MotionLayout getRoot() {
        return rootLayout;
    }
}
