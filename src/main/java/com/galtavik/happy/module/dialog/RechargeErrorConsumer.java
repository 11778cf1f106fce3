/*
 * On a failed recharge-prize request, publishes null to the view model's recharge result so
 * observers see a failure, then prints the trace.
 */
package com.galtavik.happy.module.dialog;

import io.reactivex.functions.Consumer;

public final class RechargeErrorConsumer implements Consumer<Throwable> {
    final LuckDrawViewModel model;

    public RechargeErrorConsumer(LuckDrawViewModel model) {
        this.model = model;
    }

    @Override
    public void accept(Throwable throwable) {
        model.rechargePrizeResponse.setValue(null);
        throwable.printStackTrace();
    }
}
