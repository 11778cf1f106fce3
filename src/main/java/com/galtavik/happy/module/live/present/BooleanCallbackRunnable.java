/*
 * Runs on the main thread: it clears the loading flag, sets LiveVideoManager's mirror from the
 * value and refreshes the local video view. The value is unboxed, so it must not be null.
 */
package com.galtavik.happy.module.live.present;

import com.galtavik.happy.module.live.LiveVideoManager;

final class BooleanCallbackRunnable implements Runnable {
    final BooleanCallback outer;
    final Boolean value;

    BooleanCallbackRunnable(BooleanCallback outer, Boolean value) {
        this.outer = outer;
        this.value = value;
    }

    @Override
    public final void run() {
        outer.presenter.loading.set(false);
        LiveVideoManager.getInstance().setMirror(value.booleanValue());
        outer.presenter.view.refreshLocalVideo();
    }
}
