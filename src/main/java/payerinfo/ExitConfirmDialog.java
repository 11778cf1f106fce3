/*
 * Wraps one AlertDialog built up front: its OK button runs onExit, cancel only closes it, and show
 * and dismiss act on that same instance.
 */
package payerinfo;

import android.app.AlertDialog;
import android.content.Context;

import com.hoogo.hoogo.R;

/** Asks whether to leave the payer-information page unfilled; "leave" runs onExit. */
public final class ExitConfirmDialog {
    private final AlertDialog dialog;

    public ExitConfirmDialog(Context context, Runnable onExit) {
        // The OK listener ignores the dialog and button arguments and calls onExit on each press.
        dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.payer_information)
                .setPositiveButton(android.R.string.ok, (d, which) -> onExit.run())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
