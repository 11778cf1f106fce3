/*
 * Starts the reward countdown. It emits one value per second on the io scheduler and delivers each
 * to CountDownObserver on the main thread, then tells listeners a countdown has begun.
 */
package com.galtavik.happy.module.billing;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.ui.widgets.CountDownView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class RewardRunnable implements Runnable {
    final VCProto.RewardResponse rewardResponse;
    final RewardConsumer consumer;

    RewardRunnable(RewardConsumer consumer, VCProto.RewardResponse rewardResponse) {
        this.consumer = consumer;
        this.rewardResponse = rewardResponse;
    }

    @Override
    public void run() {
        CountDownManager m = consumer.manager;
        // intervalRange(0, n) emits n values from 0 to n-1 with no initial delay. A countDown of 5
        // gives five ticks, from 4 seconds left down to 0.
        m.countDownDisposable = Observable.intervalRange(0L, rewardResponse.countDown, 0L,
                1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CountDownObserver(m, rewardResponse.countDown));
        m.notifyStartTime(CountDownView.COUNT_DOWN_TYPE);
    }
}
