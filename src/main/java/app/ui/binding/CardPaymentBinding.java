/*
 * Binds the card payment screen's view tree, rooted at a MotionLayout, to typed final fields.
 * These cover buttons, edit texts, PAGView animations, texture views, custom card and POS widgets
 * and many text views. inflate builds the tree, optionally attaches it and hands the root to bind,
 * which looks up every required child in a fixed order and throws at the first one absent, naming
 * its resource. The constructor stores each view under its layout-derived name and, for a subset,
 * again under an alias field, so both names reach the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import com.vallera.cardpackage.modulebaselib.ui.widget.NumberInputView;
import com.vallera.cardpackage.modulepay.ui.widget.BankCardView2;
import com.vallera.cardpackage.modulepay.ui.widget.ClipImageView;
import com.vallera.cardpackage.modulepay.ui.widget.PosMachineView;

import org.libpag.PAGView;

/**
 * Instances come only from bind, since the constructor is private. Every field is final, so a
 * binding never points at a different view after creation.
 */
public final class CardPaymentBinding implements ViewBinding {
    /**
     * view1, view2 and view3 are plain View children looked up by id. Code reaches them through
     * firstView, secondView and thirdView, which are the same objects.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    /**
     * button1, button2, button3 and button5 are also exposed as firstButton through fourthButton.
     * bind looks up no button4, so fourthButton is button5.
     */
    @NonNull
    public final Button button1;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final Button button2;

    @NonNull
    public final Button button3;

    @NonNull
    public final Button button5;

    /**
     * cardView and bankCardView have no alias field and are reached only under these names.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final BankCardView2 bankCardView;

    @NonNull
    public final View view3;

    /**
     * Despite its name, this is the root MotionLayout itself, taken by cast in bind. It is the
     * object getRoot returns and the one motionLayout aliases.
     */
    @NonNull
    public final MotionLayout internalMotionLayout;

    @NonNull
    public final EditText editText1;

    @NonNull
    public final EditText editText2;

    @NonNull
    public final EditText editText3;

    /**
     * editText4 is required by bind but, unlike the other three edit texts, has no alias.
     */
    @NonNull
    public final EditText editText4;

    /**
     * Looked up like any other child, so a layout that drops the guideline fails the whole bind
     * even though no alias refers to it.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * imageView1 and imageView2 have no alias; only imageView3 is exposed again, as thirdImage.
     */
    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    /**
     * Required by bind but not aliased; the only name for this view is textView3.
     */
    @NonNull
    public final TextView textView3;

    @NonNull
    public final ImageView imageView3;

    /**
     * Aliased as numberInput; the field keeps the 2 of its layout id.
     */
    @NonNull
    public final NumberInputView numberInputView2;

    /**
     * pagView1 through pagView4 are aliased one to one as firstAnim through fourthAnim, although
     * pagView4 is looked up after clipImage.
     */
    @NonNull
    public final PAGView pagView1;

    @NonNull
    public final PAGView pagView2;

    @NonNull
    public final PAGView pagView3;

    @NonNull
    public final ClipImageView clipImage;

    @NonNull
    public final PAGView pagView4;

    /**
     * Aliased as posMachine.
     */
    @NonNull
    public final PosMachineView posMachineView;

    /**
     * A child ConstraintLayout found by id, distinct from the MotionLayout root. It has no alias.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final TextView textView4;

    /**
     * view6 is aliased as divider2; view7, declared next, has no alias.
     */
    @NonNull
    public final View view6;

    @NonNull
    public final View view7;

    /**
     * textView4, textView5 and textView6 have no aliases.
     */
    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    /**
     * textureView1 and textureView2 are aliased as previewTexture1 and previewTexture2.
     */
    @NonNull
    public final TextureView textureView1;

    @NonNull
    public final TextureView textureView2;

    /**
     * textView7 through textView13 are all required by bind, but none of them has an alias.
     */
    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView13;

    /**
     * textView14, textView16, textView18 and textView19 are exposed as infoText14, infoText16,
     * infoText18 and infoText19. infoText17, between them, is textView37.
     */
    @NonNull
    public final TextView textView14;

    @NonNull
    public final TextView textView16;

    @NonNull
    public final TextView textView18;

    @NonNull
    public final TextView textView19;

    @NonNull
    public final TextView textView21;

    /**
     * textView25 to textView30 back infoText25 to infoText30, with matching numbers.
     */
    @NonNull
    public final TextView textView25;

    @NonNull
    public final TextView textView26;

    @NonNull
    public final TextView textView27;

    @NonNull
    public final TextView textView28;

    @NonNull
    public final TextView textView29;

    @NonNull
    public final TextView textView30;

    /**
     * textView34 to textView41 are reached through infoText aliases whose numbers differ from
     * theirs; the constructor holds the mapping.
     */
    @NonNull
    public final TextView textView34;

    @NonNull
    public final TextView textView35;

    @NonNull
    public final TextView textView36;

    @NonNull
    public final TextView textView37;

    @NonNull
    public final TextView textView38;

    @NonNull
    public final TextView textView39;

    @NonNull
    public final TextView textView40;

    @NonNull
    public final TextView textView41;

    /**
     * This is the last lookup in bind, so a layout missing only this view still runs every other
     * lookup before failing.
     */
    @NonNull
    public final TextView textView44;


    // The names PayFragment and its listeners read, each a view above.
    public final MotionLayout motionLayout;
    public final NumberInputView numberInput;
    public final PosMachineView posMachine;
    /**
     * firstAnim to fourthAnim are PAGView instances. This binding only hands them out and starts
     * no animation.
     */
    public final PAGView firstAnim;
    public final PAGView secondAnim;
    public final PAGView thirdAnim;
    public final PAGView fourthAnim;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final Button fourthButton;
    public final EditText firstEditText;
    public final EditText secondEditText;
    public final EditText thirdEditText;
    public final TextView firstLabel;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final ImageView thirdImage;
    public final View divider2;
    public final TextureView previewTexture1;
    public final TextureView previewTexture2;
    public final TextView infoText1;
    public final TextView infoText2;
    public final TextView infoText3;
    public final TextView infoText14;
    public final TextView infoText16;
    public final TextView infoText17;
    public final TextView infoText18;
    public final TextView infoText19;
    public final TextView infoText20;
    public final TextView infoText22;
    public final TextView infoText23;
    public final TextView infoText24;
    public final TextView infoText25;
    public final TextView infoText26;
    public final TextView infoText27;
    public final TextView infoText28;
    public final TextView infoText29;
    public final TextView infoText30;

    /**
     * The same object as internalMotionLayout and motionLayout. It is typed as MotionLayout, so
     * getRoot needs no cast.
     */
    @NonNull
    private final MotionLayout rootView;

    /**
     * Parameter order matches the argument order in bind. Since most parameters share a type,
     * swapping two in either place still compiles and binds the wrong views.
     */
    private CardPaymentBinding(@NonNull MotionLayout rootView, @NonNull View view1, @NonNull View view2,
            @NonNull Button button1, @NonNull TextView textView1, @NonNull Button button2,
            @NonNull Button button3, @NonNull Button button5, @NonNull CardView cardView,
            @NonNull BankCardView2 bankCardView, @NonNull View view3,
            @NonNull MotionLayout internalMotionLayout, @NonNull EditText editText1,
            @NonNull EditText editText2, @NonNull EditText editText3, @NonNull EditText editText4,
            @NonNull Guideline guideline, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
            @NonNull TextView textView3, @NonNull ImageView imageView3,
            @NonNull NumberInputView numberInputView2, @NonNull PAGView pagView1,
            @NonNull PAGView pagView2, @NonNull PAGView pagView3, @NonNull ClipImageView clipImage,
            @NonNull PAGView pagView4, @NonNull PosMachineView posMachineView,
            @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView4,
            @NonNull View view6, @NonNull View view7, @NonNull TextView textView5,
            @NonNull TextView textView6, @NonNull TextureView textureView1,
            @NonNull TextureView textureView2, @NonNull TextView textView7,
            @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10,
            @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13,
            @NonNull TextView textView14, @NonNull TextView textView16, @NonNull TextView textView18,
            @NonNull TextView textView19, @NonNull TextView textView21, @NonNull TextView textView25,
            @NonNull TextView textView26, @NonNull TextView textView27, @NonNull TextView textView28,
            @NonNull TextView textView29, @NonNull TextView textView30, @NonNull TextView textView34,
            @NonNull TextView textView35, @NonNull TextView textView36, @NonNull TextView textView37,
            @NonNull TextView textView38, @NonNull TextView textView39, @NonNull TextView textView40,
            @NonNull TextView textView41, @NonNull TextView textView44) {
        this.rootView = rootView;
        this.view1 = view1;
        this.view2 = view2;
        this.button1 = button1;
        this.textView1 = textView1;
        this.button2 = button2;
        this.button3 = button3;
        this.button5 = button5;
        this.cardView = cardView;
        this.bankCardView = bankCardView;
        this.view3 = view3;
        this.internalMotionLayout = internalMotionLayout;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.guideline = guideline;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.textView3 = textView3;
        this.imageView3 = imageView3;
        this.numberInputView2 = numberInputView2;
        this.pagView1 = pagView1;
        this.pagView2 = pagView2;
        this.pagView3 = pagView3;
        this.clipImage = clipImage;
        this.pagView4 = pagView4;
        this.posMachineView = posMachineView;
        this.constraintLayout = constraintLayout;
        this.textView4 = textView4;
        this.view6 = view6;
        this.view7 = view7;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textureView1 = textureView1;
        this.textureView2 = textureView2;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView16 = textView16;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView21 = textView21;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.textView27 = textView27;
        this.textView28 = textView28;
        this.textView29 = textView29;
        this.textView30 = textView30;
        this.textView34 = textView34;
        this.textView35 = textView35;
        this.textView36 = textView36;
        this.textView37 = textView37;
        this.textView38 = textView38;
        this.textView39 = textView39;
        this.textView40 = textView40;
        this.textView41 = textView41;
        this.textView44 = textView44;
        // Each alias gets the same argument as its main field; for example, fourthButton gets
        // button5.
        this.motionLayout = internalMotionLayout;
        this.numberInput = numberInputView2;
        this.posMachine = posMachineView;
        this.firstAnim = pagView1;
        this.secondAnim = pagView2;
        this.thirdAnim = pagView3;
        this.fourthAnim = pagView4;
        // The button aliases skip button4: fourthButton receives button5, the only other button
        // bind finds.
        this.firstButton = button1;
        this.secondButton = button2;
        this.thirdButton = button3;
        this.fourthButton = button5;
        this.firstEditText = editText1;
        this.secondEditText = editText2;
        this.thirdEditText = editText3;
        this.firstLabel = textView1;
        this.firstView = view1;
        this.secondView = view2;
        this.thirdView = view3;
        this.thirdImage = imageView3;
        // divider2 receives view6, so the 2 in its name is not a view index.
        this.divider2 = view6;
        this.previewTexture1 = textureView1;
        this.previewTexture2 = textureView2;
        // Trace of the shifted mapping: infoText1 to infoText3 take textView34 to textView36,
        // infoText17 takes textView37, and infoText20, 22, 23 and 24 take textView38 to
        // textView41. The remaining infoText aliases take the text view with their own number, so
        // check each line before reassigning.
        this.infoText1 = textView34;
        this.infoText2 = textView35;
        this.infoText3 = textView36;
        this.infoText14 = textView14;
        this.infoText16 = textView16;
        this.infoText17 = textView37;
        this.infoText18 = textView18;
        this.infoText19 = textView19;
        this.infoText20 = textView38;
        this.infoText22 = textView39;
        this.infoText23 = textView40;
        this.infoText24 = textView41;
        this.infoText25 = textView25;
        this.infoText26 = textView26;
        this.infoText27 = textView27;
        this.infoText28 = textView28;
        this.infoText29 = textView29;
        this.infoText30 = textView30;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        // Returns the MotionLayout root, narrowing the ViewBinding return type so callers get a
        // MotionLayout without a cast.
        return rootView;
    }

    /**
     * Convenience overload with no parent and no attaching. With a null parent, the inflater does
     * not turn the root tag's layout attributes into layout params.
     */
    @NonNull
    public static CardPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the attach branch in the three-argument
        // inflate never runs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so parent only supplies layout params for the root;
        // attaching happens on the next line instead.
        View root = inflater.inflate(LayoutIds.cardPayment, parent, false);
        // A non-null parent is needed whenever attachToParent is true, since addView is called on
        // it directly.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static CardPaymentBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, after a break, it names exactly the view that was
        // missing.
        int id;
        // Leaving this block early means the child view with the current id is missing.
        missingId: {
            // Lookups run in a fixed order and stop at the first null. For example, with button2
            // missing, view1, view2, button1 and textView1 are found, then the block is left with
            // id set to button2.
            id = ViewIds.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) break missingId;

            id = ViewIds.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) break missingId;

            id = ViewIds.button1;
            // Every lookup follows the same pattern: set id, fetch the typed child, and break out
            // on null.
            Button button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) break missingId;

            id = ViewIds.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) break missingId;

            id = ViewIds.button2;
            Button button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) break missingId;

            id = ViewIds.button3;
            Button button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) break missingId;

            id = ViewIds.button5;
            Button button5 = ViewBindings.findChildViewById(rootView, id);
            if (button5 == null) break missingId;

            id = ViewIds.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) break missingId;

            id = ViewIds.bankCardView;
            // A child with this id that is not a BankCardView2 throws ClassCastException at this
            // assignment. The generic result is cast to the declared type here, outside the
            // missing-view check.
            BankCardView2 bankCardView = ViewBindings.findChildViewById(rootView, id);
            if (bankCardView == null) break missingId;

            id = ViewIds.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) break missingId;

            // Taken by cast rather than lookup, because findChildViewById searches only
            // descendants of the root. A root that is not a MotionLayout throws ClassCastException
            // here.
            MotionLayout internalMotionLayout = (MotionLayout) rootView;

            id = ViewIds.editText1;
            EditText editText1 = ViewBindings.findChildViewById(rootView, id);
            if (editText1 == null) break missingId;

            id = ViewIds.editText2;
            EditText editText2 = ViewBindings.findChildViewById(rootView, id);
            if (editText2 == null) break missingId;

            id = ViewIds.editText3;
            EditText editText3 = ViewBindings.findChildViewById(rootView, id);
            if (editText3 == null) break missingId;

            id = ViewIds.editText4;
            EditText editText4 = ViewBindings.findChildViewById(rootView, id);
            if (editText4 == null) break missingId;

            id = ViewIds.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) break missingId;

            id = ViewIds.imageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) break missingId;

            id = ViewIds.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) break missingId;

            id = ViewIds.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) break missingId;

            id = ViewIds.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) break missingId;

            id = ViewIds.numberInputView2;
            // Uses the numberInputView2 id, while the card input and number input layouts use
            // numberInputView1. Each lookup is confined to its own tree.
            NumberInputView numberInputView2 = ViewBindings.findChildViewById(rootView, id);
            if (numberInputView2 == null) break missingId;

            id = ViewIds.pagView1;
            PAGView pagView1 = ViewBindings.findChildViewById(rootView, id);
            if (pagView1 == null) break missingId;

            id = ViewIds.pagView2;
            PAGView pagView2 = ViewBindings.findChildViewById(rootView, id);
            if (pagView2 == null) break missingId;

            id = ViewIds.pagView3;
            PAGView pagView3 = ViewBindings.findChildViewById(rootView, id);
            if (pagView3 == null) break missingId;

            id = ViewIds.clipImage;
            // clipImage sits between pagView3 and pagView4 in the lookup order, so its absence is
            // reported before pagView4 is checked.
            ClipImageView clipImage = ViewBindings.findChildViewById(rootView, id);
            if (clipImage == null) break missingId;

            id = ViewIds.pagView4;
            PAGView pagView4 = ViewBindings.findChildViewById(rootView, id);
            if (pagView4 == null) break missingId;

            id = ViewIds.posMachineView;
            PosMachineView posMachineView = ViewBindings.findChildViewById(rootView, id);
            if (posMachineView == null) break missingId;

            id = ViewIds.constraintLayout;
            // Searched for among the root's descendants, so this is a nested ConstraintLayout,
            // never the root.
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) break missingId;

            id = ViewIds.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) break missingId;

            id = ViewIds.view6;
            View view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) break missingId;

            id = ViewIds.view7;
            View view7 = ViewBindings.findChildViewById(rootView, id);
            if (view7 == null) break missingId;

            id = ViewIds.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) break missingId;

            id = ViewIds.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) break missingId;

            id = ViewIds.textureView1;
            // Both texture views must exist, or bind fails before any text view from textView7 on
            // is checked.
            TextureView textureView1 = ViewBindings.findChildViewById(rootView, id);
            if (textureView1 == null) break missingId;

            id = ViewIds.textureView2;
            TextureView textureView2 = ViewBindings.findChildViewById(rootView, id);
            if (textureView2 == null) break missingId;

            id = ViewIds.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) break missingId;

            id = ViewIds.textView8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) break missingId;

            id = ViewIds.textView9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) break missingId;

            id = ViewIds.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) break missingId;

            id = ViewIds.textView11;
            TextView textView11 = ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) break missingId;

            id = ViewIds.textView12;
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) break missingId;

            id = ViewIds.textView13;
            TextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) break missingId;

            id = ViewIds.textView14;
            TextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) break missingId;

            id = ViewIds.textView16;
            TextView textView16 = ViewBindings.findChildViewById(rootView, id);
            if (textView16 == null) break missingId;

            id = ViewIds.textView18;
            TextView textView18 = ViewBindings.findChildViewById(rootView, id);
            if (textView18 == null) break missingId;

            id = ViewIds.textView19;
            TextView textView19 = ViewBindings.findChildViewById(rootView, id);
            if (textView19 == null) break missingId;

            // textView21 is required here, though no alias refers to it.
            id = ViewIds.textView21;
            TextView textView21 = ViewBindings.findChildViewById(rootView, id);
            if (textView21 == null) break missingId;

            id = ViewIds.textView25;
            TextView textView25 = ViewBindings.findChildViewById(rootView, id);
            if (textView25 == null) break missingId;

            id = ViewIds.textView26;
            TextView textView26 = ViewBindings.findChildViewById(rootView, id);
            if (textView26 == null) break missingId;

            id = ViewIds.textView27;
            TextView textView27 = ViewBindings.findChildViewById(rootView, id);
            if (textView27 == null) break missingId;

            id = ViewIds.textView28;
            TextView textView28 = ViewBindings.findChildViewById(rootView, id);
            if (textView28 == null) break missingId;

            id = ViewIds.textView29;
            TextView textView29 = ViewBindings.findChildViewById(rootView, id);
            if (textView29 == null) break missingId;

            id = ViewIds.textView30;
            TextView textView30 = ViewBindings.findChildViewById(rootView, id);
            if (textView30 == null) break missingId;

            id = ViewIds.textView34;
            // The first of the views that the shifted infoText aliases use; it becomes infoText1
            // in the constructor.
            TextView textView34 = ViewBindings.findChildViewById(rootView, id);
            if (textView34 == null) break missingId;

            id = ViewIds.textView35;
            TextView textView35 = ViewBindings.findChildViewById(rootView, id);
            if (textView35 == null) break missingId;

            id = ViewIds.textView36;
            TextView textView36 = ViewBindings.findChildViewById(rootView, id);
            if (textView36 == null) break missingId;

            id = ViewIds.textView37;
            TextView textView37 = ViewBindings.findChildViewById(rootView, id);
            if (textView37 == null) break missingId;

            id = ViewIds.textView38;
            TextView textView38 = ViewBindings.findChildViewById(rootView, id);
            if (textView38 == null) break missingId;

            id = ViewIds.textView39;
            TextView textView39 = ViewBindings.findChildViewById(rootView, id);
            if (textView39 == null) break missingId;

            id = ViewIds.textView40;
            TextView textView40 = ViewBindings.findChildViewById(rootView, id);
            if (textView40 == null) break missingId;

            id = ViewIds.textView41;
            TextView textView41 = ViewBindings.findChildViewById(rootView, id);
            if (textView41 == null) break missingId;

            id = ViewIds.textView44;
            // After this last successful lookup, every local is non-null, which is what lets the
            // constructor's @NonNull parameters hold.
            TextView textView44 = ViewBindings.findChildViewById(rootView, id);
            if (textView44 == null) break missingId;

            // Argument order must match the constructor's parameters one for one. The root is
            // passed twice: once as rootView and once as internalMotionLayout.
            return new CardPaymentBinding((MotionLayout) rootView, view1, view2, button1, textView1,
                    button2, button3, button5, cardView, bankCardView, view3, internalMotionLayout,
                    editText1, editText2, editText3, editText4, guideline, imageView1, imageView2,
                    textView3, imageView3, numberInputView2, pagView1, pagView2, pagView3, clipImage,
                    pagView4, posMachineView, constraintLayout, textView4, view6, view7, textView5,
                    textView6, textureView1, textureView2, textView7, textView8, textView9, textView10,
                    textView11, textView12, textView13, textView14, textView16, textView18, textView19,
                    textView21, textView25, textView26, textView27, textView28, textView29, textView30,
                    textView34, textView35, textView36, textView37, textView38, textView39, textView40,
                    textView41, textView44);
        }
        // getResourceName turns the failing id into its package-qualified resource name, which is
        // appended to the fixed message prefix.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
