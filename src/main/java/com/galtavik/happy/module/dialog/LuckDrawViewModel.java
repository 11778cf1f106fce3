package com.galtavik.happy.module.dialog;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.l;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

/**
 * Holds the recharge and draw results for a lucky-draw dialog, plus the subscriptions producing
 * them, so both outlive configuration changes.
 */
public class LuckDrawViewModel extends ViewModel {

    /**
     * Never initialised here, unlike drawPrizeResponse, so it must be assigned before
     * RechargeResultConsumer or RechargeErrorConsumer runs.
     */
    public l<VCProto.RechargePrizeResponse> rechargePrizeResponse;
    public io.reactivex.disposables.b rechargeDisposable;

    public l<VCProto.DrawPrizeResponse> drawPrizeResponse = new l<>();
    public io.reactivex.disposables.b drawDisposable;

    /**
     * Disposes pending requests when the owner is gone; the null checks cover requests that were
     * never started.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        if (rechargeDisposable != null && !rechargeDisposable.isDisposed()) {
            rechargeDisposable.dispose();
        }
        if (drawDisposable != null && !drawDisposable.isDisposed()) {
            drawDisposable.dispose();
        }
    }
}
