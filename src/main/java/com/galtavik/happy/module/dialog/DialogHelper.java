/*
 * Supplies click listeners that close a support AlertDialog and then run a given Runnable; both
 * nested classes hold the same two fields and behave identically, differing only in name.
 */
package com.galtavik.happy.module.dialog;

import android.view.View;

public final class DialogHelper {
    public static final class DismissAndRunListener implements View.OnClickListener {
        final android.support.v7.app.AlertDialog dialog;
        final Runnable action;

        public DismissAndRunListener(android.support.v7.app.AlertDialog dialog, Runnable action) {
            this.dialog = dialog;
            this.action = action;
        }

        /**
         * The dialog is dismissed before the action runs, so the action sees the dialog already
         * closing.
         */
        public void onClick(View view) {
            dialog.dismiss();
            action.run();
        }
    }

    public static final class DismissAndRunListenerTwo implements View.OnClickListener {
        final android.support.v7.app.AlertDialog dialog;
        final Runnable action;

        public DismissAndRunListenerTwo(android.support.v7.app.AlertDialog dialog, Runnable action) {
            this.dialog = dialog;
            this.action = action;
        }

        public void onClick(View view) {
            dialog.dismiss();
            action.run();
        }
    }
}
