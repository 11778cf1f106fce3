/*
 * Holds the LiveData and RxJava subscriptions for the recharge-prize and draw-prize requests. The
 * result and error consumers write into the LiveData, and clearing the view model disposes any
 * subscription still live.
 */
package com.galtavik.happy.module.dialog;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.MutableLiveData;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

public class LuckDrawViewModel extends ViewModel {

    public MutableLiveData<VCProto.RechargePrizeResponse> rechargePrizeResponse;
    public io.reactivex.disposables.Disposable rechargeDisposable;

    public MutableLiveData<VCProto.DrawPrizeResponse> drawPrizeResponse = new MutableLiveData<>();
    public io.reactivex.disposables.Disposable drawDisposable;

    @Override
    public final void onCleared() {
        super.onCleared();
        // Each disposable stays null if its request never started, hence the null check before
        // disposing.
        if (rechargeDisposable != null && !rechargeDisposable.isDisposed()) {
            rechargeDisposable.dispose();
        }
        if (drawDisposable != null && !drawDisposable.isDisposed()) {
            drawDisposable.dispose();
        }
    }
}
