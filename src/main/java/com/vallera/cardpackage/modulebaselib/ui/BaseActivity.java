/*
 * Base Activity that fixes the creation order for subclasses. onCreate runs onPreCreate before
 * super.onCreate, then locks portrait unless isLandscapeAllowed is overridden, lays content behind
 * a transparent status bar, and finally calls initData, initViews and initListeners in that order.
 * On every touch-down it hides the soft keyboard when the focused view is an EditText and the
 * touch falls outside it; shouldHideKeyboardOnTouch turns this off. Each onResume attaches the
 * ToastUtils singleton to this window's decor view.
 */
package com.vallera.cardpackage.modulebaselib.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.vallera.cardpackage.modulebaselib.utils.ToastUtils;

/**
 * Activity 基类。
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * 在 super.onCreate() 之前调用
     */
    public void onPreCreate() {}

    /**
     * 初始化数据
     */
    public void initData(Bundle savedInstanceState) {}

    /**
     * 初始化视图
     */
    public void initViews() {}

    /**
     * 初始化事件监听
     */
    public void initListeners() {}

    /**
     * 是否允许横屏
     * true：允许横屏
     * false：不允许横屏
     */
    protected boolean isLandscapeAllowed() {
        return false;
    }

    /**
     * 是否在触摸时隐藏键盘
     */
    protected boolean shouldHideKeyboardOnTouch() {
        return true;
    }

    /**
     * 隐藏软键盘
     *
     * @param windowToken 键盘的窗口token
     */
    private void hideKeyboard(IBinder windowToken) {
        // A view with no window token is skipped, so no input method call is made for it.
        if (windowToken != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 判断当前获得焦点的视图是否是一个 EditText，并判断 MotionEvent 的坐标是否在这个 EditText 的边界外。
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // A null focus or any non-EditText focus returns false, so the keyboard is left alone.
        if (v != null && (v instanceof EditText)) {
            // 1. 获得 EditText 的位置信息（左、上、右、下）
            int[] l = {0, 0};
            // Window coordinates, the same space as the Activity-level MotionEvent. Example: an
            // EditText at (40, 200) sized 300×50 covers x 40..340 and y 200..250; a touch at (100,
            // 260) is outside, so the method returns true. The comparisons are strict, so a touch
            // exactly on an edge also counts as outside.
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            // 2. 判断手指事件坐标是否在 EditText 的矩形区域。在区域内为 false，在区域外为 true。
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 检查键盘是否是焦点并检查点击触摸位置是否在 EditText 外
        if (shouldHideKeyboardOnTouch() && ev.getAction() == MotionEvent.ACTION_DOWN) {
            // v may be null here; isTouchOutsideEditText returns false for null, so
            // v.getWindowToken() runs only on a non-null EditText.
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        // Hiding the keyboard does not consume the event; the touch still reaches its target
        // through super.
        return super.dispatchTouchEvent(ev); // 返回 false 表示聚焦的组件需要处理 onTouchEvent() 事件，true 表示已经被消耗
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 0. 优先初始化绑定
        onPreCreate();
        // 1. 处理基础初始化
        super.onCreate(savedInstanceState);
        // 2. 横竖屏判断
        if (!isLandscapeAllowed()) {
            // Applied on every onCreate, including recreation, unless a subclass overrides
            // isLandscapeAllowed to return true.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // 3. 设置沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // API 30 and above; older versions use the deprecated system UI flags below to get the
            // same edge-to-edge layout with dark status bar icons.
            getWindow().setDecorFitsSystemWindows(false); // 内容延伸到状态栏
        } else {
            // 状态栏透明 + 沉浸式 UI
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Runs on both branches, so the status bar is transparent on every API level.
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
        
        // 4. 初始化页面
        initData(savedInstanceState);
        // Runs after initData; BaseMvvmActivity creates its viewModel inside initData, so
        // initViews and initListeners can already use it.
        initViews();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on every resume with this activity's decor view, so each time an activity
        // returns to the front it attaches ToastUtils again.
        ToastUtils.getInstance().attachToView(getWindow().getDecorView());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
