/*
 * Billing callback for a MatchBar that refreshes the shown gem balance only on a true result;
 * onComplete does nothing.
 */
package com.galtavik.happy.random;

import com.galtavik.happy.module.billing.BillingCallback;

public final class MatchFilterSaveListener implements BillingCallback {

    final MatchBar matchBar;

    public MatchFilterSaveListener(MatchBar matchBar) {
        this.matchBar = matchBar;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onResult(boolean result) {
        if (result) {
            matchBar.refreshCoinPrice();
        }
    }
}
