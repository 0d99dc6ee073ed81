/*
 * Runs a callback when an EditText reports certain IME actions or an Enter key release.
 */
package com.vallera.cardpackage.modulebaselib.utils;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

public abstract class EditorActionUtils {
    private static boolean onEditorAction(Runnable r, TextView textView, int actionId, KeyEvent keyEvent) {
        if (r == null) {
            return false;
        } else if (actionId == 4 || actionId == 6
                || keyEvent != null && 66 == keyEvent.getKeyCode() && 1 == keyEvent.getAction()) {
            r.run();
        }

        // Always returns false, so the listener never consumes the event and the default editor
        // handling still runs after the callback.
        return false;
    }

    public static void setOnImeDoneListener(EditText ea, Runnable r) {
        ea.setOnEditorActionListener((view, i, event) -> {
            return onEditorAction(r, view, i, event);
        });
    }
}
