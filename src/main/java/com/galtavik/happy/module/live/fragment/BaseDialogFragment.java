package com.galtavik.happy.module.live.fragment;

import android.content.DialogInterface;

/**
 * A dialog fragment that tells its owner when it has been dismissed.
 */
public class BaseDialogFragment extends VideoChatDialogFragment {

    public interface OnDismissListener {
        void onDismiss();
    }

    public OnDismissListener dismissListener;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the superclass has handled the dismissal; with no listener set, the dismissal
        // stays silent.
        if (dismissListener != null) dismissListener.onDismiss();
    }
}
