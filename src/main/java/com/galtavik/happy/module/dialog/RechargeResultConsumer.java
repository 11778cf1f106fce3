/*
 * Feeds a recharge-prize response into the view model's recharge result LiveData, where observers
 * read null as failure.
 */
package com.galtavik.happy.module.dialog;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import io.reactivex.functions.Consumer;

public final class RechargeResultConsumer implements Consumer<VCProto.RechargePrizeResponse> {
    final LuckDrawViewModel model;

    public RechargeResultConsumer(LuckDrawViewModel model) {
        this.model = model;
    }

    @Override
    public void accept(VCProto.RechargePrizeResponse rechargePrizeResponse) throws Exception {
        new StringBuilder("request draw prize result ").append(rechargePrizeResponse);
        // Only status 1 counts as success. A null response or any other status publishes null,
        // matching what the error consumer publishes.
        if (rechargePrizeResponse != null && rechargePrizeResponse.status == 1) {
            model.rechargePrizeResponse.setValue(rechargePrizeResponse);
        } else {
            model.rechargePrizeResponse.setValue(null);
        }

    }
}
