package com.galtavik.happy.module.billing.ui.coin;

/**
 * Outcome of a recharge started for a paid action: whether it succeeded, or that it was closed.
 */
public interface RechargeCallback {
    void onRechargeResult(boolean success);

    void onRechargeClosed();
}
