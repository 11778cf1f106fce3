/*
 * On a failed draw-prize request, publishes null to the view model's draw result so observers see
 * a failure, then prints the trace.
 */
package com.galtavik.happy.module.dialog;

import io.reactivex.functions.Consumer;

public final class DrawErrorConsumer implements Consumer<Throwable> {
    final LuckDrawViewModel model;

    public DrawErrorConsumer(LuckDrawViewModel model) {
        this.model = model;
    }

    @Override
    public void accept(Throwable throwable) {
        model.drawPrizeResponse.setValue(null);
        throwable.printStackTrace();
    }
}
