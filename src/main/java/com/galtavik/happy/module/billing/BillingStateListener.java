/*
 * Listener contract that reports readiness changes as a boolean and asks for a retry.
 */
package com.galtavik.happy.module.billing;

public interface BillingStateListener {
    void onStateChanged(boolean isReady);
    void onRetry();
}
