/*
 * On click, opens MiMessageChatActivity for the chat SDK's current user ID using the dialog's
 * context, and then dismisses the dialog.
 */
package com.galtavik.happy.ui.widgets;

import android.view.View;

import com.galtavik.happy.module.chat.MiMessageChatActivity;

public final class ConfirmDialogChatListener implements View.OnClickListener {

    final ConfirmDialog dialog;

    public ConfirmDialogChatListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MiMessageChatActivity.start(dialog.context, co.weldania.core.ChatSdkManager.shared().currentUserEntityID());
        // Dismissal comes after the start call, so the dialog's context is used before the dialog
        // closes.
        dialog.dismiss();
    }


}
