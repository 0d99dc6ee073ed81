/*
 * Keeps a static stack of live activities and a current fragment, so other code can find the top
 * activity, test whether an activity of a class is open, or finish them all. Activities are
 * expected to push themselves and call removeActivity when they go away. Finishing one activity
 * does not take it off the stack; only finishAllActivities clears it.
 */
package com.vallera.cardpackage.modulebaselib.utils;

import android.app.Activity;

import com.vallera.cardpackage.modulebaselib.ui.BaseActivity;
import com.vallera.cardpackage.modulebaselib.ui.BaseFragment;

import logging.Logger;

import java.util.Stack;

abstract public class ActivityStackUtil {
    private final static Stack activityStack = new Stack(); //activity栈
    private final static Stack fragmentStack = new Stack(); //fragment栈
    public static BaseFragment currentFragment;

    // push一个activity到栈中
    public static void pushActivity(Activity activity) {
        activityStack.push(activity);
    }

    public static void setCurrentFragment(BaseFragment fragment) {
        currentFragment = fragment;
    }

    /**
     * Matches on the exact runtime class, so an instance of a subclass of className does not
     * count; a null className gives false.
     */
    public static boolean hasActivity(Class<?> className) {
        if (null == className) {
            return false;
        }
        Activity result = null;
        for (Object object : activityStack) {
            Activity activity = (Activity) object;
            if (activity != null && activity.getClass().equals(className)) {
                result = activity;
                break;
            }
        }
        return result != null;
    }

    // 获取最顶上的activity
    public static Activity getTopActivity() {
        if (activityStack.size() == 0) {
            return null;
        }

        Activity topActivity = (Activity)activityStack.lastElement();
        if (topActivity.isFinishing()) {   // 如果当前页面正在结束，则返回上一个
            // With one entry, size-2 is -1 and is clamped to 0, so the finishing activity itself
            // comes back. With [A, B] and B finishing, index 0 returns A.
            int index = activityStack.size()-2;
            index = index < 0 ? 0: index;
            topActivity = (Activity)activityStack.elementAt(index);
        }

        return topActivity;
    }

    // 结束一个activity，如果当前正在结束，则不再执行finish动作
    public static void finishActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    // 结束所有的acitvity
    public static void finishAllActivities() {
        for (Object object : activityStack) {
            Activity activity = (Activity) object;
            if (activity != null) {
                activity.finish();
            }
        }
        // finish() is only requested above; the stack is emptied right away rather than waiting
        // for each activity's removeActivity call.
        activityStack.clear();
    }

    /**
     * @param activity 将结束的activity
     */
    public static void removeActivity(Activity activity) {
        Logger.info("ActivityUtil", "removeActivity activity : " + activity);

        if (activity instanceof BaseActivity) {
            UiUtils.dismissLoading();
        }

        activityStack.remove(activity);
    }

    /**
     * baseFragment must be non-null, since equals is called on it; only the currentFragment
     * reference is cleared.
     */
    public static void removeFragment(BaseFragment baseFragment) {
        if (baseFragment.equals(currentFragment)) {
            currentFragment = null;
        }
    }
}
