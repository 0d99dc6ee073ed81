/*
 * Title bar built by inflating its layout into this ConstraintLayout, keeping the logo and
 * back-button views. During construction the back button gets one click listener. That listener
 * logs the click and forwards it to whatever listener setOnBackClickListener last stored, so the
 * back handler can be set or replaced at any time. The visibility and logo setters act directly on
 * the stored views.
 */
package com.vallera.cardpackage.modulebaselib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallera.cardpackage.modulebaselib.ResourceIds;
import com.vallera.cardpackage.modulebaselib.ResourceLayouts;

import listener.OnMultiClickListener;
import logging.Logger;

/**
 * Titlebar 组件布局
 */
public final class TitleView extends ConstraintLayout {
    private static final String TAG = "TitleView";
    private OnMultiClickListener onBackClickListener;
    private OnMultiClickListener onSettingClickListener;
    private OnMultiClickListener onScanPayClickListener;
    private View logoView;
    private TextView backButton;
    public static final Companion companion = new Companion();

    /**
     * The one- and two-argument constructors chain to the three-argument one, so inflation and
     * back-click wiring happen exactly once whichever is used.
     */
    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
        setupBackClick();
    }

    /**
     * 初始化布局
     */
    private void inflateLayout() {
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(ResourceLayouts.titleView, this, true);
        logoView = findViewById(ResourceIds.logo);
        backButton = findViewById(ResourceIds.btnBack);
        Logger.log(TAG, "TitleView initialized");
    }

    /**
     * 设置返回事件
     */
    private void setupBackClick() {
        backButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Logger.log(TAG, "Back button clicked");
                // Read at click time, not at setup; a click before any listener is set is only
                // logged.
                if (TitleView.this.onBackClickListener != null) {
                    TitleView.this.onBackClickListener.onMultiClick(v);
                }
            }
        });
    }

    /**
     * 设置
     */
    public final void setOnSettingClickListener(OnMultiClickListener listener) {
        this.onSettingClickListener = listener;
    }

    /**
     * 扫码支付
     */
    public final void setOnScanPayClickListener(OnMultiClickListener listener) {
        this.onScanPayClickListener = listener;
    }

    /**
     * 返回事件
     */
    public final void setOnBackClickListener(OnMultiClickListener listener) {
        this.onBackClickListener = listener;
    }


    /**
     * 设置 Logo 的显示与隐藏
     */
    public final void setLogoVisible(boolean visible) {
        // GONE also drops the logo from layout measurement, unlike INVISIBLE.
        logoView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 设置返回按钮的显示与隐藏
     */
    public final void setBackButtonVisible(boolean visible) {
        backButton.setVisibility(visible ? VISIBLE : GONE);
        Logger.log(TAG, "Back button visibility: " + visible);
    }

    /**
     * 设置 Logo 资源
     */
    public final void setLogoResource(int resource) {
        // Sets the logo view's background, not an image source.
        logoView.setBackgroundResource(resource);
    }

    /**
     * Has no members, and its private constructor limits it to the single static companion
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
