/*
 * Builds an alert with the load-failed message and one OK button; pressing OK runs closeListener
 * when it is set.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.hoogo.hoogo.R;

/** Tells that the payment order could not be made; closing it runs closeListener. */
public class CreateOrderFailedDialog extends DialogFragment {
    public View.OnClickListener closeListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setMessage(R.string.load_failed)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    if (closeListener != null) {
                        // The listener receives a null view, so it must not rely on its argument.
                        closeListener.onClick(null);
                    }
                }).create();
    }
}
