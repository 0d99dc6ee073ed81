/*
 * Forwards to the welcome screen with the clear-top flag and closes itself, but only when it is
 * the root of its task; otherwise it just finishes.
 */
package com.vallera.cardpackage.modulebaselib.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.vallera.cardpackage.modulebaselib.router.RouterManger;
import com.vallera.cardpackage.modulebaselib.ui.BaseActivity;

public class BaseSplashActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 不是任务栈根时直接结束
        if (!isTaskRoot()) {
            finish();
            return;
        }

        RouterManger.getInstance()
                .build("/main/WelcomeActivity")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation();
        // Finishing here keeps this screen out of the back stack.
        finish();
    }
}
