package listener;

import android.view.View;

import com.vallera.cardpackage.modulebaselib.utils.UiUtils;

/**
 * A click listener that drops a click coming too soon after the previous one (see
 * UiUtils.isFastDoubleClick) and hands every other click to onMultiClick.
 */
public abstract class OnMultiClickListener implements View.OnClickListener {

    public OnMultiClickListener() {
    }

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        if (!UiUtils.isFastDoubleClick()) {
            onMultiClick(v);
        }
    }
}
