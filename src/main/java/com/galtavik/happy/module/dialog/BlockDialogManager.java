/*
 * Process-wide singleton that keeps at most one BlockDialog, driven by AppInfoManager.isBlocked().
 * While the account is blocked, update shows the dialog, reusing or replacing it; otherwise it
 * tears the dialog down. The class also holds the OnBlockListener list that callers add to and
 * remove from, and nothing in this class invokes it.
 */
package com.galtavik.happy.module.dialog;

import android.content.Context;

import com.galtavik.happy.module.account.AppInfoManager;

import java.util.ArrayList;
import java.util.List;

public class BlockDialogManager {
    private static BlockDialogManager instance;
    public List<OnBlockListener> listeners = new ArrayList<>();
    private BlockDialog blockDialog;
    private Context blockDialogContext;

    public interface OnBlockListener {
        void onBlock();
    }

    private BlockDialogManager() {
    }

    public static BlockDialogManager getInstance() {
        if (instance == null) {
            synchronized (BlockDialogManager.class) {
                if (instance == null) {
                    instance = new BlockDialogManager();
                }
            }
        }
        return instance;
    }

    public final void addListener(OnBlockListener onBlockListener) {
        this.listeners.add(onBlockListener);
    }

    public final void removeListener(OnBlockListener onBlockListener) {
        this.listeners.remove(onBlockListener);
    }

    /**
     * Creates the dialog on first need and reuses it while the same context is passed; a
     * different context gets a new dialog.
     */
    public final void update(Context context) {
        if (AppInfoManager.isBlocked()) {
            if (this.blockDialog == null || this.blockDialogContext != context) {
                this.blockDialog = new BlockDialog(context);
                this.blockDialogContext = context;
            }
            // show() runs on every blocked update, including when the existing dialog is reused.
            this.blockDialog.show();
            return;
        }
        // When the account is not blocked, any dialog still held is torn down.
        dismiss();
    }

    public final void dismiss() {
        if (this.blockDialog != null) {
            this.blockDialog.dismiss();
            // Clearing both fields means the next blocked update builds a fresh dialog, which
            // recomputes the countdown.
            this.blockDialog = null;
            this.blockDialogContext = null;
        }
    }
}
