/*
 * On click, sends a confirm-work request and reports the outcome. The confirm button is disabled
 * while the request runs and re-enabled on either result. An analytics boolean and a toast mark
 * success or failure, and only success dismisses the dialog. The request is bound to the host
 * activity's lifecycle, so it is dropped on DESTROY.
 */
package com.galtavik.happy.ui.widgets;

import android.view.View;
import android.widget.Toast;

import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.track.AnalyticsEvents;

public final class ConfirmDialogWorkListener implements View.OnClickListener {

    final ConfirmDialog.DialogListener listener;
    final ConfirmDialog dialog;

    public ConfirmDialogWorkListener(ConfirmDialog dialog, ConfirmDialog.DialogListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override public void onClick(View v) {
        // Disabling the button first stops repeated taps from sending duplicate requests.
        // dialogBinding must already be inflated, or this throws.
        dialog.dialogBinding.confirmButton.setEnabled(false);
        // The dialog's context must be a MiVideoChatActivity, or the cast throws
        // ClassCastException.
        ApiProvider.requestConfirmWork(
                ((MiVideoChatActivity) dialog.context).bindUntilEvent(ActivityEvent.DESTROY), new ApiCallback() {
                    @Override public void onSuccess(Object object) {
                        AnalyticsEvents.logResultBool("event_me_work_info_confirm", true);
                        dialog.dialogBinding.confirmButton.setEnabled(true);
                        Toast.makeText(dialog.context, R.string.gq, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }

                    // The dialog stays open on failure, with the button usable again so the user
                    // can retry.
                    @Override public void onFail(String errorCode) {
                        AnalyticsEvents.logResultBool("event_me_work_info_confirm", false);
                        dialog.dialogBinding.confirmButton.setEnabled(true);
                        Toast.makeText(dialog.context, R.string.go, Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
