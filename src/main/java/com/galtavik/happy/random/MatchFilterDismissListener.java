/*
 * Refreshes a MatchBar's shown gem balance whenever the recharge dialog reports that it has
 * completed.
 */
package com.galtavik.happy.random;

import com.galtavik.happy.module.billing.coin.RechargeDialogFragment;

public final class MatchFilterDismissListener implements RechargeDialogFragment.Callback {

    final MatchBar matchBar;

    public MatchFilterDismissListener(MatchBar matchBar) {
        this.matchBar = matchBar;
    }

    @Override
    public void onComplete() {
        matchBar.refreshCoinPrice();
    }
}
