/*
 * Hosts a caller-supplied Dialog inside a DialogFragment. newInstance stores the dialog and an
 * optional cancel listener, and onCreateDialog hands that dialog to the fragment machinery when
 * the fragment is shown. Cancels reach the fragment's onCancel, which passes them on to the stored
 * listener if one was given.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.internal.Preconditions;

public class ErrorDialogFragment extends DialogFragment {
    private Dialog fallbackDialog;
    private Dialog dialog;
    private DialogInterface.OnCancelListener cancelListener;

    public ErrorDialogFragment() {
    }

    public static ErrorDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        ErrorDialogFragment instance = new ErrorDialogFragment();
        Dialog mainDialog = (Dialog) Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // The dialog's own cancel and dismiss listeners are cleared so that only the fragment
        // reacts to those events. A null dialog throws from checkNotNull before this point.
        mainDialog.setOnCancelListener((DialogInterface.OnCancelListener) null);
        mainDialog.setOnDismissListener((DialogInterface.OnDismissListener) null);
        instance.dialog = mainDialog;
        if (cancelListener != null) {
            instance.cancelListener = cancelListener;
        }

        return instance;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialog);
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog currentDialog = this.dialog;
        if (currentDialog == null) {
            // No dialog was supplied: an empty AlertDialog stands in
            this.setShowsDialog(false);
            if (this.fallbackDialog == null) {
                this.fallbackDialog = (new AlertDialog.Builder((Context) Preconditions.checkNotNull(this.getContext()))).create();
            }

            currentDialog = this.fallbackDialog;
        }

        return currentDialog;
    }
}
