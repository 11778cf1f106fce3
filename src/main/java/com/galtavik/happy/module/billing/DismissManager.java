/*
 * Holds a pending request code and a list of dismiss listeners. setPendingCode keeps a code only
 * while CountDownManager's countdown is running, and isPaymentPending compares the code with the
 * payment constant. notifyDismiss passes an error message to every registered listener.
 */
package com.galtavik.happy.module.billing;

import java.util.ArrayList;
import java.util.List;

public class DismissManager {

    private static final String TAG = "h";
    private static DismissManager instance;
    private List<DismissListener> listeners = new ArrayList<>();

    private int pendingCode;

    private DismissManager() {
    }

    public static DismissManager getInstance() {
        if (instance == null) {
            synchronized (DismissManager.class) {
                if (instance == null) {
                    instance = new DismissManager();
                }
            }
        }
        return instance;
    }

    /**
     * Outside a running countdown the call is dropped and the previous code stays.
     */
    public final void setPendingCode(int code) {
        if (!CountDownManager.getInstance().isCountDownRunning()) {
            return;
        }
        pendingCode = code;
    }

    public final boolean isPaymentPending() {
        return pendingCode == REQUEST_PAYMENT_PAGER;
    }

    /**
     * A listener already in the list is not added again, so each one is notified once per dismiss.
     */
    public final void addListener(DismissListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void notifyDismiss(String error) {
        if (listeners.isEmpty()) {
            return;
        }

        for (DismissListener listener : listeners) {
            listener.onDismiss(error);
        }
    }

    public final void removeListener(DismissListener listener) {
        int i = listeners.indexOf(listener);
        if (i != -1) {
            listeners.remove(listener);
        }
    }

    public interface DismissListener {
        void onDismiss(String errorMessage);
    }

    // pending code
    static final int REQUEST_COUNT_DOWN = 0x0101;
    /**
     * isPaymentPending compares pendingCode with this value; pendingCode starts at 0, which
     * matches neither code.
     */
    private static final int REQUEST_PAYMENT_PAGER = 0x0102;
}
