/*
 * Finishes the quick login that a call push starts. Either outcome clears the manager's
 * pending-login flag, so a later call push can try again, and then logs the result together with
 * the push payload.
 */
package com.galtavik.happy.module.notify;

import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.track.AnalyticsEvents;

import java.util.Map;

final class NotifyCallback implements ApiCallback {
    final NotifyManager manager;
    final Map payload;

    NotifyCallback(NotifyManager manager, Map map) {
        this.manager = manager;
        payload = map;
    }

    @Override
    public final void onFail(String s) {
        manager.loginPending.set(false);
        AnalyticsEvents.logFcmAutoLoginResult(payload, "Failure", s);
    }

    @Override
    public final void onSuccess(Object obj) {
        manager.loginPending.set(false);
        AnalyticsEvents.logFcmAutoLoginResult(payload, "Success", null);
    }
}
