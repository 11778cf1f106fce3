/*
 * Handles the reward response for CountDownManager. A successful response with a positive
 * countdown schedules RewardRunnable 3 seconds later; any other response switches to observing the
 * luck-draw count.
 */
package com.galtavik.happy.module.billing;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import io.reactivex.functions.Consumer;

final class RewardConsumer implements Consumer {
    final CountDownManager manager;

    RewardConsumer(CountDownManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Object o) throws Exception {
        final VCProto.RewardResponse rewardResponse = (VCProto.RewardResponse) o;
        new StringBuilder("home rewardResponse: ").append(rewardResponse);
        if (rewardResponse != null && rewardResponse.status == 1 && rewardResponse.countDown > 0) {
            // Stored on the manager before the countdown is scheduled.
            manager.interval = rewardResponse.interval;
            manager.handler.postDelayed(new RewardRunnable(this, rewardResponse), 3000L);

        } else {
            manager.observeLuckDrawCount();
        }
    }
}
