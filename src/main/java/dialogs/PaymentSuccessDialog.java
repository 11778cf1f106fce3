/*
 * Builds a one-button alert with the purchase-success message; the OK button has no listener, so
 * pressing it only dismisses the dialog.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.hoogo.hoogo.R;

/** Tells that the payment went through. */
public class PaymentSuccessDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setMessage(R.string.purchase_success)
                .setPositiveButton(android.R.string.ok, null).create();
    }
}
