/*
 * Hosts the login navigation graph inside a scroll view and manages the soft keyboard around it. A
 * touch down outside the focused EditText hides the keyboard, except on the input-form
 * destination. A soft-input listener scrolls the content back to the top when the keyboard hides,
 * and down by a fixed offset when it shows on the input form. Extras can reach the activity's
 * intent from onNewIntent or from the Google result in onActivityResult, and onResume copies the
 * intent's extras onto the nav host fragment each time. Fragment lifecycle callbacks hide the
 * header image while EmailVerifyFragment is resumed.
 */
package com.vallera.cardpackage.modulelogin.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vallera.cardpackage.modulebaselib.ui.BaseActivity;
import com.vallera.cardpackage.modulebaselib.ui.BaseFragment;
import com.vallera.cardpackage.modulebaselib.utils.ActivityUtils;
import com.vallera.cardpackage.modulebaselib.utils.StringUtils;
import com.vallera.cardpackage.modulebaselib.utils.SoftInputUtil;
import com.vallera.cardpackage.modulebaselib.utils.ScreenAdapter;
import com.vallera.cardpackage.modulebaselib.utils.DisplayHelper;
import com.vallera.cardpackage.modulelogin.ui.fragment.EmailVerifyFragment;

import logging.Logger;

import res.NavActionIds;

import app.ui.binding2.ScrollLayoutBinding;

@Route(path = "/login/LoginActivity")
public class LoginActivity extends BaseActivity {
    private static String TAG = LoginActivity.class.getSimpleName();
    private DisplayHelper screenUtil;
    private SoftInputUtil softInputUtil;
    ScrollLayoutBinding binding;

    @Override
    public void onBackPressed() {
        //do nothing
    }

    private void hideSoftInput(IBinder paramIBinder) {
        // The flag value 2 is InputMethodManager.HIDE_NOT_ALWAYS. A null token, meaning the view
        // is not attached to a window, is skipped.
        if (paramIBinder != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(paramIBinder, 2);
        }
    }

    /**
     * Returns true when the touch lies outside the bounds of the focused EditText. It returns
     * false on the input-form destination and for any focused view that is not an EditText.
     * Example: a field at left 40, top 100, width 200, height 50 spans x 40 to 240. A touch at x
     * 300, y 120 is outside it, so the method returns true. Because the comparisons are strict, a
     * touch exactly on an edge also counts as outside.
     */
    private boolean shouldHideSoftKeyboard(View v, MotionEvent event) {
        if (v == null) {
            return true;
        }
        // The destination name is used only for the debug log.
        String className = ((NavHostFragment) getSupportFragmentManager().getPrimaryNavigationFragment()).getNavController().getCurrentDestination().getDisplayName();
        Logger.debug(TAG, "isShouldHideSoftKeyBoard class : " + className);
        if (((NavHostFragment) getSupportFragmentManager().getPrimaryNavigationFragment()).getNavController().getCurrentDestination().getId() == NavActionIds.inputFormDestination) {
            return false;
        } else if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void setupSoftInputListener() {
        softInputUtil = new SoftInputUtil(this);
        softInputUtil.setOnSoftInputListener((softInputUtil, isShow) -> LoginActivity.this.onSoftInputChanged(softInputUtil, isShow));
    }

    /**
     * When the keyboard hides, the content scrolls back to the top. When it shows, the content
     * scrolls down only on the input form, by 292dp converted to pixels for this screen. Any
     * exception, such as a missing current destination, is caught and printed, so the listener
     * never throws.
     */
    private void onSoftInputChanged(SoftInputUtil softInputUtil, boolean isShow) {
        if (!isShow) {
            binding.scrollView.smoothScrollTo(0, 0);
        } else {
            try {
                NavController navController = ((NavHostFragment) getSupportFragmentManager().getPrimaryNavigationFragment()).getNavController();
                if (navController.getCurrentDestination().getId() == NavActionIds.inputFormDestination ){
                    binding.scrollView.smoothScrollTo(0, screenUtil.dpToPx(292.0F));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The check runs only on ACTION_DOWN, so it happens once per gesture. The event is always
        // passed on to super, so views still receive the touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null && shouldHideSoftKeyboard(v, event)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.info(TAG, "activity onActivityResult requestCode ： " + requestCode);
        // result of the Google sign-in request
        if (requestCode == 256 && data != null) {
            data.putExtra("EXTRA_LOGIN_TYPE", "EXTRA_LOGIN_GOOGLE");
            // setIntent replaces the activity's intent with the tagged result. onActivityResult
            // runs before onResume, so onResume then passes these extras to the nav host fragment.
            setIntent(data);
         }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化适配插件
        ScreenAdapter.adaptScreen(this.getApplication(), this);
        screenUtil = new DisplayHelper(this);
        ActivityUtils.init(this);
        binding =  ScrollLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The second argument, true, makes the callback also fire for fragments nested inside the
        // nav host. Any fragment that is not a BaseFragment, such as the NavHostFragment itself,
        // is ignored. This keeps the image state tied to the visible page.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                super.onFragmentResumed(fm, f);
                if (!(f instanceof BaseFragment)) {
                    return;
                }
                if (f instanceof EmailVerifyFragment) {
                    binding.image.setVisibility(View.INVISIBLE);
                } else {
                    binding.image.setVisibility(View.VISIBLE);
                }
            }
        }, true);

        setupSoftInputListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            getIntent().putExtras(intent);
            String activateCode = intent.getStringExtra("EXTRA_ACTIVATE_CODE");
            Logger.debug(TAG, "activate code : " + activateCode);
            if (!StringUtils.isEmpty(activateCode)) {
                Fragment navHostFragment = getSupportFragmentManager().getPrimaryNavigationFragment();
                navHostFragment.setArguments(intent.getExtras());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so extras merged by onNewIntent or set by onActivityResult
        // reach the nav host before its pages read their arguments.
        Fragment navHostFragment = getSupportFragmentManager().findFragmentById(NavActionIds.loginNavHost);
        navHostFragment.setArguments(getIntent().getExtras());
    }

}
