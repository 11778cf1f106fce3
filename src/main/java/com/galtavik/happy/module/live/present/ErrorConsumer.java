/*
 * Rx error consumer that prints the stack trace of the received Throwable and does nothing else.
 * Its input must be a Throwable.
 */
package com.galtavik.happy.module.live.present;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    final AbstractVideoChatPresenter presenter;

    public ErrorConsumer(AbstractVideoChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object throwable) throws Exception {
        ((Throwable) throwable).printStackTrace();
    }
}
