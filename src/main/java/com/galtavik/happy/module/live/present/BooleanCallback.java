/*
 * On success, posts the Boolean result to the main thread with no delay, where
 * BooleanCallbackRunnable applies it. On error, it only clears the presenter's loading flag.
 */
package com.galtavik.happy.module.live.present;

import com.galtavik.callback.ResultCallback;
import com.galtavik.happy.module.live.LiveHelper;

public final class BooleanCallback implements ResultCallback {
    final AbstractVideoChatPresenter presenter;

    public BooleanCallback(AbstractVideoChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object value) {
        LiveHelper.postDelayedOnMain(new BooleanCallbackRunnable(this, (Boolean) value), 0);
    }

    @Override
    public final void onError(Exception e) {
        presenter.loading.set(false);
    }
}
