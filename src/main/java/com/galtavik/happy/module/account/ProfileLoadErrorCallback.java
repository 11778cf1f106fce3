/*
 * Handles a failed profile load: it logs the error and, when a callback was given, answers it with
 * the profile the manager already holds, which may be null.
 */
package com.galtavik.happy.module.account;

import com.galtavik.happy.support.rx.ErrorConsumer;
import com.galtavik.happy.utility.ResponseCallback;

final class ProfileLoadErrorCallback extends ErrorConsumer {
    final AppInfoManager manager;
    final ResponseCallback callback;

    ProfileLoadErrorCallback(AppInfoManager manager, ResponseCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable throwable) throws Exception {
        super.onError(throwable);
        throwable.printStackTrace();
        if (this.callback != null) {
            this.callback.onResponse(this.manager.userProfile);
        }
    }

    @Override
    public void accept(Object o) throws Exception {
        // Rx delivers the Throwable through accept, so it is cast here and handled by onError.
        this.onError(((Throwable)o));
    }
}
