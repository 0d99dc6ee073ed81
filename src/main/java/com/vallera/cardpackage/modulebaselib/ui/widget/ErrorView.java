/*
 * Inflates the error layout into this LinearLayout, gives its container a gradient background, and
 * wires the back button to close the top activity. Both constructors run init, and init calls the
 * overridable initBackground before reading bgDrawable. A subclass can therefore supply a
 * different background by overriding initBackground or getBGDrawable.
 */
package com.vallera.cardpackage.modulebaselib.ui.widget;

import databinding.ErrorViewBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.vallera.cardpackage.modulebaselib.ColorRes;
import com.vallera.cardpackage.modulebaselib.utils.ActivityStackUtil;
import com.vallera.cardpackage.modulebaselib.utils.ColorUtils;

import listener.OnMultiClickListener;
import gradient.ColorGradient;

public class ErrorView extends LinearLayout {
    public Drawable bgDrawable;
    private ErrorViewBinding binding;

    public ErrorView(Context context) {
        super(context);
        init();
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 初始化
     *
     */
    private void init() {
        binding = ErrorViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Must run before the setBackground call below, because getBGDrawable returns the field
        // this fills; otherwise the container would get a null background.
        initBackground();

        binding.errorContainer.setBackground(getBGDrawable());

        binding.backButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Closes whichever activity ActivityStackUtil reports as on top, which is not
                // necessarily the one hosting this view.
                ActivityStackUtil.getTopActivity().finish();
            }
        });
    }


    protected void initBackground() {
        // The start color is listed twice, paired with the positions 0 and 0.1, and the end color
        // with 0.18. This runs from the constructor, so a subclass override executes before that
        // subclass's own fields are initialized.
        bgDrawable = new ColorGradient(1, 0, 0, 1,
                new int[]{ColorUtils.getColorSafe(ColorRes.error_bg_start),
                        ColorUtils.getColorSafe(ColorRes.error_bg_start),
                        ColorUtils.getColorSafe(ColorRes.error_bg_end)
                }, new float[]{0, 0.1f, 0.18f});
    }

    public Drawable getBGDrawable() {
        return bgDrawable;
    }

}
