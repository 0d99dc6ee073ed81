/*
 * Scan-pay listener for the home title view; its onMultiClick override checks the view is non-null
 * and only logs the tap.
 */
package app.home;

import android.view.View;

import listener.OnMultiClickListener;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class ScanPayClickListener extends OnMultiClickListener {
    ScanPayClickListener() {
    }

    @Override 
    public void onMultiClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        Logger.info("HomeTabFragment", "Scan pay button clicked from TitleView");
    }
}
