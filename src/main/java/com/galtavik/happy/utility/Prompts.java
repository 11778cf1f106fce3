/*
 * Defines the check and action callbacks used with conditions such as NetworkAuthCondition. It
 * also provides a short toast action, whose default text comes from a string resource.
 */
package com.galtavik.happy.utility;

import android.widget.Toast;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;

public final class Prompts {

    public interface Condition {
        boolean check ();
    }

    public interface Action {
        void execute ();
    }

    public static class ToastMessage implements Action {
        String message;

        public ToastMessage (String message) {
            this.message = message;
        }

        @Override
        public final void execute () {
            // Uses the application context, so the toast does not depend on any activity still
            // being alive.
            Toast.makeText(MiApp.getInstance(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public static final class DefaultToast extends ToastMessage {

        public DefaultToast () {
            super(MiApp.getInstance().getResources().getString(R.string.io));
        }
    }
}
