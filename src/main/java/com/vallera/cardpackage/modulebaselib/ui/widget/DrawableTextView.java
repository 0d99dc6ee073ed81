package com.vallera.cardpackage.modulebaselib.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose compound drawables can be swapped one side at a time, e.g. a merchant logo
 * above the merchant name.
 */
public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context) {
        super(context);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Replaces the drawable above the text and keeps the other three. The new drawable takes the
     * size of the one it replaces, so a loaded image fills the place of the layout's placeholder;
     * with no earlier top drawable it keeps its intrinsic size. A null drawable removes it.
     */
    public void setDrawableTop(Drawable drawable) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        Drawable previous = drawables[1];
        if (drawable != null) {
            Rect bounds = previous != null ? previous.getBounds() : null;
            if (bounds != null && !bounds.isEmpty()) {
                drawable.setBounds(bounds);
            } else {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
        }
        setCompoundDrawablesRelative(drawables[0], drawable, drawables[2], drawables[3]);
    }
}
