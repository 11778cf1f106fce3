/*
 * Handles taps on the work-info item. When WorkInfoResponseCallback has stored work info, it fills
 * a ConfirmDialog with the belong-to text, the report-to text and the current user's id, shows
 * either the confirmed button or the unconfirmed section, and sets the dialog's three button
 * listeners. Otherwise it shows a short toast.
 */
package com.galtavik.happy.module.mine;

import android.view.View;
import android.widget.Toast;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.ui.widgets.ConfirmDialog;
import com.galtavik.happy.ui.widgets.ConfirmDialogCancelListener;
import com.galtavik.happy.ui.widgets.ConfirmDialogWorkListener;
import com.galtavik.happy.ui.widgets.ConfirmDialogChatListener;

final class WorkInfoClickListener implements View.OnClickListener {
    final AnchorDetailFragment fragment;

    WorkInfoClickListener(AnchorDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The toast branch covers taps that arrive while no work info has been stored.
        if (fragment.workInfo != null) {
            ConfirmDialog dialog = new ConfirmDialog(fragment.getActivity());
            VCProto.WorkInfo workInfo = fragment.workInfo;
            AnalyticsEvents.logEvent("event_me_work_info_show");
            dialog.dialogBinding.belongToText.setText(workInfo.belongTo);
            dialog.dialogBinding.reportToText.setText(workInfo.reportTo);
            VCProto.UserInfo userInfo = AppInfoManager.getInstance().getUserInfo();
            // A null user info leaves the id field empty instead of failing.
            String id = userInfo == null ? "" : userInfo.id;
            dialog.dialogBinding.userIdText.setText(id);
            // hasConfirm switches three views together: when confirmed only the button shows, and
            // when unconfirmed the tip and the layout show. The tip uses INVISIBLE, so its space
            // stays reserved.
            dialog.dialogBinding.unconfirmedTip.setVisibility(workInfo.hasConfirm ? View.INVISIBLE :  View.VISIBLE);
            dialog.dialogBinding.unconfirmedLayout.setVisibility(workInfo.hasConfirm ? View.GONE :  View.VISIBLE);
            dialog.dialogBinding.confirmedButton.setVisibility(workInfo.hasConfirm ? View.VISIBLE :  View.GONE);
            dialog.dialogBinding.confirmedButton.setOnClickListener(new ConfirmDialogCancelListener(dialog));
            dialog.dialogBinding.submitButton.setOnClickListener(new ConfirmDialogWorkListener(dialog, null));
            dialog.dialogBinding.helpButton.setOnClickListener(new ConfirmDialogChatListener(dialog));
            dialog.show();
        } else {
            Toast.makeText(fragment.getActivity(),
                    R.string.m5, Toast.LENGTH_SHORT).show();
        }
    }
}
