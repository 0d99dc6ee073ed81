/*
 * Base for the app's fragments: each one records itself with ActivityStackUtil as the current
 * fragment on resume and removes itself on destroy. Each also builds its background drawable in
 * onCreate.
 */
package com.vallera.cardpackage.modulebaselib.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.vallera.cardpackage.modulebaselib.utils.ActivityStackUtil;

/**
 * Fragment 基类：记录当前显示的 Fragment，并提供页面背景 Drawable。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 页面背景，由子类在 initDrawable 中创建
     */
    protected Drawable bgDrawable;

    protected void initViews() {
    }

    protected void initDrawable() {
    }

    public Drawable getBGDrawable() {
        // If this is called before onCreate, or after initDrawable left the drawable null, it
        // retries initDrawable; if the drawable stays null, null is returned.
        if (bgDrawable == null) {
            initDrawable();
        }
        return bgDrawable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDrawable();
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityStackUtil.setCurrentFragment(this);
    }

    @Override
    public void onDestroy() {
        ActivityStackUtil.removeFragment(this);
        super.onDestroy();
    }
}
