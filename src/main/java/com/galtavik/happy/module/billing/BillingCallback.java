/*
 * Callback contract with a completion signal and a separate success-or-failure result.
 */
package com.galtavik.happy.module.billing;

public interface BillingCallback {
    void onComplete();
    void onResult(boolean resultSuccessful);
}
