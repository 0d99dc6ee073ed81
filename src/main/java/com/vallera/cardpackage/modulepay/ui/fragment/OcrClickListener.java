/*
 * Click listener that, when its onMultiClick callback fires, asks the app router to open the
 * "/googleOcr/GoogleOcrActivity" route.
 */
package com.vallera.cardpackage.modulepay.ui.fragment;

import android.view.View;

import com.vallera.cardpackage.modulebaselib.router.RouterManger;

import listener.OnMultiClickListener;

public final class OcrClickListener extends OnMultiClickListener {
    OcrClickListener() {
    }

    @Override
    public void onMultiClick(View view) {
        RouterManger.getInstance().build("/googleOcr/GoogleOcrActivity").navigation();
    }
}
