/*
 * A checkable frame that shows a drawable when unchecked and, when checked, either a libpag
 * animation or the same drawable. The constructor first reads the drawable, an optional fixed size
 * and the initial state, then initView adds the PAGView child. Every state change goes through
 * setCheckedInternal, which records whether to animate, refreshes the drawable state and notifies
 * the listener; onDraw then decides what to show. Clicks animate, while setChecked and toggle do
 * not. Until setPAGFile supplies a composition, the checked state falls back to the drawable.
 */
package com.vallera.cardpackage.modulelogin.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.libpag.PAGFile;
import org.libpag.PAGView;

import y1.LoginStyles;
import y1.ResStyleable;

public class PAGCheckBox extends FrameLayout implements Checkable {
    public static final String TAG = "PAGCheckBox";

    private boolean checked;
    /**
     * Holds -1 when the attribute is absent and 0 when no attribute set was given. Only a value
     * above zero pins the drawable and the animation to that many pixels from the padding corner.
     */
    private int fixedHeight;
    private int fixedWidth;
    private OnCheckedChangeListener listener = null;
    private Drawable drawable = null;
    private PAGView pagView = null;
    /**
     * Guards against nested callbacks: while the listener runs, a state change it makes is applied
     * but not reported again.
     */
    private boolean notifying = false;
    /**
     * Set by a change that should animate and cleared when the animation ends. onDraw uses it to
     * choose between playing from the start and jumping to the last frame.
     */
    private boolean animating = false;
    /**
     * Merged into the drawable state while checked, so a state-list drawable can pick its checked
     * image.
     */
    private static final int[] CHECKED_STATE = {
            android.R.attr.state_checked
    };

    public interface OnCheckedChangeListener {
        void onCheckedChanged(PAGCheckBox checkBox, boolean isChecked);
    }

    /**
     * Runs after readAttributes, because the PAGView's initial visibility and layout size depend
     * on checked and the fixed sizes.
     */
    private void initView() {
        setFocusable(true);
        setClickable(true);
        // FrameLayout skips onDraw by default. Without this line the drawable would never be
        // painted.
        setWillNotDraw(false);

        pagView = new PAGView(getContext());
        pagView.addListener(new PAGView.PAGViewListener() {
            @Override
            public void onAnimationStart(PAGView pagView) {

            }

            @Override
            public void onAnimationEnd(PAGView pagView) {
                // Clearing the flag here means a later redraw while still checked shows the final
                // frame instead of replaying the animation.
                animating = false;
            }

            @Override
            public void onAnimationCancel(PAGView pagView) {

            }

            @Override
            public void onAnimationRepeat(PAGView pagView) {

            }

            @Override
            public void onAnimationUpdate(PAGView pagView) {

            }
        });
        if (checked) {
            pagView.setVisibility(View.VISIBLE);
        } else {
            pagView.setVisibility(View.INVISIBLE);
        }
        addView(pagView);
        // A size that is not fixed makes the animation fill the box, as onDraw does for the drawable.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                fixedWidth > 0 ? fixedWidth : FrameLayout.LayoutParams.MATCH_PARENT,
                fixedHeight > 0 ? fixedHeight : FrameLayout.LayoutParams.MATCH_PARENT);
        // The margins place the animation at the top-left padding corner, where onDraw also starts
        // the drawable.
        layoutParams.leftMargin = getPaddingLeft();
        layoutParams.topMargin = getPaddingTop();
        pagView.setLayoutParams(layoutParams);
    }

    private void readAttributes(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        // With no attribute set nothing is read: the fixed sizes stay 0, which counts as not
        // fixed, and there is no drawable.
        if (attributeSet == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attributeSet, ResStyleable.PAGCheckBox,
                defStyleAttr, defStyleRes);

        drawable = a.getDrawable(ResStyleable.PAGCheckBox_drawable);
        fixedWidth = a.getDimensionPixelSize(ResStyleable.PAGCheckBox_width, -1);
        fixedHeight = a.getDimensionPixelSize(ResStyleable.PAGCheckBox_height, -1);
        // Runs before any listener can be set, so no callback fires for the initial value.
        setCheckedInternal(a.getBoolean(ResStyleable.PAGCheckBox_checked, false), false);
        a.recycle();
    }

    /**
     * Does nothing when the state is unchanged, so a repeated setChecked(true) neither animates
     * nor notifies. refreshDrawableState rebuilds the state through onCreateDrawableState, then
     * drawableStateChanged invalidates if the drawable's look changed.
     */
    private void setCheckedInternal(boolean check, boolean anim) {
        if (checked != check) {
            animating = anim;
            checked = check;
            refreshDrawableState();
            // A change made from inside the listener ends here. The outer call has already passed
            // the listener the value it was given, even if the listener has since changed the
            // state.
            if (notifying) {
                return;
            }
            notifying = true;
            if (listener != null) {
                listener.onCheckedChanged(PAGCheckBox.this, check);
            }
            notifying = false;
        }
    }

    public void toggleWithAnimation(boolean anim) {
        setCheckedInternal(!checked, anim);
    }

    public PAGCheckBox(@NonNull Context context) {
        this(context, null);
    }

    public PAGCheckBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PAGCheckBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr, LoginStyles.DEFAULT_STYLE);
        initView();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        final int[] state = getDrawableState();

        boolean changed = false;

        final Drawable drawable = this.drawable;
        // Only a stateful drawable reacts. setState returns true when its look changed, and only
        // then is a redraw requested.
        if (drawable != null && drawable.isStateful()) {
            changed |= drawable.setState(state);
        }

        if (changed) {
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean check) {
        setCheckedInternal(check, false);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        Drawable pendingDrawable;

        int left;
        int top;
        int right;
        int bottom;

        // Unchecked: stop any running animation, hide the PAGView, then draw the drawable if one
        // exists.
        if (!checked) {
            pagView.stop();
            pagView.setVisibility(View.INVISIBLE);

            if (drawable == null) {
                return;
            }
            pendingDrawable = drawable;

            left = getPaddingStart();
            top = getPaddingTop();
            // Example: paddingStart 8, paddingTop 8 and fixedWidth 40 give right = 48. With no
            // fixed width, right is the full measured width.
            right = fixedWidth > 0 ? left + fixedWidth : getMeasuredWidth();
            bottom = fixedHeight > 0 ? top + fixedHeight : getMeasuredHeight();
        } else {
            // Once a composition is loaded, the animation replaces the drawable for the whole
            // checked state.
            if (pagView.getComposition() != null) {
                if (animating) {
                    // The animation starts only if it is not already playing, so redraws during
                    // playback don't restart it. Setting progress 0 and flushing shows the first
                    // frame before the view becomes visible.
                    if (!pagView.isPlaying()) {
                        pagView.setProgress(0);
                        pagView.flush();
                        pagView.setVisibility(View.VISIBLE);
                        pagView.setRepeatCount(1);
                        pagView.play();
                    }
                } else {
                    // A check that does not animate (setChecked, toggle, the initial attribute, or
                    // any redraw after the animation ended) jumps straight to the last frame.
                    pagView.setProgress(1);
                    pagView.flush();
                    pagView.setVisibility(View.VISIBLE);
                    Log.d(TAG, "pagView setProgress(1)!");
                }
                return;
            } else if (drawable != null) {
                pendingDrawable = drawable;

                left = getPaddingStart();
                top = getPaddingTop();
                right = fixedWidth > 0 ? left + fixedWidth : getMeasuredWidth();
                bottom = fixedHeight > 0 ? top + fixedHeight : getMeasuredHeight();
            } else {
                return;
            }
        }
        pendingDrawable.setBounds(left, top, right, bottom);
        pendingDrawable.draw(canvas);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Reserves one extra slot for the checked state merged below.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE);
        }
        return drawableState;
    }

    @Override
    public boolean performClick() {
        // Toggles before super.performClick, so an OnClickListener already sees the new state.
        toggleWithAnimation(true);
        final boolean handled = super.performClick();
        if (!handled) {
            // View only makes a sound effect if the onClickListener was
            // called, so we'll need to make one here instead.
            playSoundEffect(SoundEffectConstants.CLICK);
        }
        return handled;
    }

    @Override
    public void toggle() {
        setCheckedInternal(!checked, false);
    }

    /**
     * Separate from OnClickListener. It receives the new state on every change except changes made
     * from inside the listener itself.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setPAGFile(PAGFile pagFile){
        // Uses pagFile.copyOriginal() as the composition; a null pagFile throws here. Once a
        // composition is set, the checked state shows the animation instead of the drawable.
        pagView.setComposition(pagFile.copyOriginal());
    }

}
