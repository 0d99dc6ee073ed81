/*
 * Presents the popular games layout on the plain base activity, with screen scaling, a
 * DisplayHelper, no title bar and a visible status bar. All work happens in onCreate; no listeners
 * or data loading are coded here.
 */
package com.vallera.cardpackage.modulemain.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vallera.cardpackage.modulebaselib.ui.BaseActivity;
import com.vallera.cardpackage.modulebaselib.utils.ActivityUtils;
import com.vallera.cardpackage.modulebaselib.utils.DisplayHelper;
import com.vallera.cardpackage.modulebaselib.utils.ScreenAdapter;

import bindings.PopularGamesBinding;

@Route(path = "/main/PopularGamesActivity")
public final class PopularGamesActivity extends BaseActivity {

    private PopularGamesBinding binding;
    private DisplayHelper helper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenAdapter.adaptScreen(getApplication(), this);
        helper = new DisplayHelper(this);
        ActivityUtils.init(this);
        // Must precede setContentView, since window features cannot be requested once content has
        // been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        binding = PopularGamesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // A null controller skips the call rather than failing.
            WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.show(WindowInsets.Type.statusBars());
            }
        } else {
            // Older releases show the status bar by clearing FLAG_FULLSCREEN.
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
