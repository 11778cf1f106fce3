/*
 * Feeds a draw-prize response into the view model's draw result LiveData, where observers read
 * null as failure.
 */
package com.galtavik.happy.module.dialog;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import io.reactivex.functions.Consumer;

public final class DrawResultConsumer implements Consumer<VCProto.DrawPrizeResponse> {
    final LuckDrawViewModel model;

    public DrawResultConsumer(LuckDrawViewModel model) {
        this.model = model;
    }

    @Override
    public void accept(VCProto.DrawPrizeResponse rechargePrizeResponse) throws Exception {
        new StringBuilder("request prize result ").append(rechargePrizeResponse);
        // Only status 1 counts as success. A null response or any other status publishes null, the
        // same value the error consumer publishes.
        if (rechargePrizeResponse != null && rechargePrizeResponse.status == 1) {
            model.drawPrizeResponse.setValue(rechargePrizeResponse);
        } else {
            model.drawPrizeResponse.setValue(null);
        }

    }
}
