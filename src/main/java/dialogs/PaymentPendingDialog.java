package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.hoogo.hoogo.R;

/** The payment is not confirmed yet: "check again" runs onCheck. */
public class PaymentPendingDialog {
    public final Dialog dialog;

    /**
     * onCheck must not be null: the button runs it without a check.
     */
    public PaymentPendingDialog(Context context, Runnable onCheck) {
        dialog = new AlertDialog.Builder(context).setMessage(R.string.loading)
                .setPositiveButton(android.R.string.ok, (d, w) -> onCheck.run()).create();
    }
}
