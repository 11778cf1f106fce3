/*
 * Shows an alert whose message is the result string from the arguments; OK calls listener.onClose
 * when a listener is set. result is public so a caller can replace it and then call refresh to
 * update the shown text.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

/** Shows an order ("order_detail") and its result; refresh() shows a new result. */
public class OrderDetailDialog extends DialogFragment {
    public interface Listener {
        void onClose();
    }

    public Listener listener;
    public String result;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments bundle must be set, or this throws; a missing key gives a null message.
        result = getArguments().getString("result");
        return new AlertDialog.Builder(getActivity()).setMessage(result)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    if (listener != null) {
                        listener.onClose();
                    }
                }).create();
    }

    public void refresh() {
        // Before the dialog is created or after it is gone, getDialog is not an AlertDialog and
        // nothing changes.
        if (getDialog() instanceof AlertDialog) {
            ((AlertDialog) getDialog()).setMessage(result);
        }
    }
}
