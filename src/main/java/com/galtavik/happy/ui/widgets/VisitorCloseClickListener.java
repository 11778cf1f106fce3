/*
 * Click handler for the visitor dialog's cancel control. It logs the cancel analytics event and
 * then dismisses the dialog it was constructed with.
 */
package com.galtavik.happy.ui.widgets;

import android.view.View;

import com.galtavik.happy.module.track.AnalyticsEvents;

public final class VisitorCloseClickListener implements View.OnClickListener {

    final VisitorDialog dialog;


    public VisitorCloseClickListener(VisitorDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        AnalyticsEvents.logEvent("event_details_visitor_dialog_cancel");
        dialog.dismiss();
    }

}
