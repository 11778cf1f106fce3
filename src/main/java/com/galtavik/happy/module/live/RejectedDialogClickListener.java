/*
 * Click handler for the confirm button of the VIP chat rejected dialog: logs a fixed analytics
 * event with source and root, then dismisses the dialog.
 */
package com.galtavik.happy.module.live;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.galtavik.happy.module.track.AnalyticsEvents;

/**
 * 聊天被拒绝弹窗的确定按钮点击
 */

public final class RejectedDialogClickListener implements View.OnClickListener {

    /**
     * Captured at construction and passed unchanged to the analytics event.
     */
    final String source;
    final String root;
    final AlertDialog dialog;

    public RejectedDialogClickListener(String source, String root, AlertDialog dialog) {
        this.source = source;
        this.root = root;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AnalyticsEvents.logTargetSourceEvent("event_vip_chat_rejected_dialog_click_ok", source, root);
        dialog.dismiss();
    }
}
