/*
 * A single shared instance asks the API for the maintenance status and, when the reply calls for
 * it, starts a dialog activity as a new task from the application context. The checking flag keeps
 * at most one request under way; a reply, an error or completion clears it. bindLifecycle stores
 * the transformer that later requests are composed with and starts a check at once.
 */
package com.galtavik.happy.module.maintanance;

import android.content.Context;
import android.content.Intent;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.track.AnalyticsEvents;

import com.galtavik.happy.support.rx.RxHelper;

import io.reactivex.Observable;

/**
 * Asks the server for its maintenance status and shows the matching dialog: a notice of a coming
 * maintenance, or the maintenance itself.
 */
public final class MaintenanceManager {
    /**
     * Values of response.maintananceStatus; onStatus shows a dialog only for 1 and 2, and any
     * other value, 0 included, shows nothing.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_PREPARE = 1;
    public static final int STATUS_MAINTAINING = 2;

    private static final MaintenanceManager INSTANCE = new MaintenanceManager();

    /**
     * Set by the last bindLifecycle call; with none bound, a request runs until it ends by itself.
     */
    private LifecycleTransformer lifecycle;
    private boolean checking;

    public static MaintenanceManager getInstance() {
        return INSTANCE;
    }

    public void bindLifecycle(LifecycleTransformer lifecycle) {
        this.lifecycle = lifecycle;
        checkMaintenanceIfIdle();
    }

    /**
     * Starts a check unless one is already under way.
     */
    public void checkMaintenanceIfIdle() {
        if (checking) {
            return;
        }
        checking = true;
        Observable<VCProto.MaintananceStatusResponse> observable = ApiProvider.requestMaintenanceStatus();
        if (lifecycle != null) {
            observable = observable.compose(lifecycle);
        }
        // a check cut short by the bound lifecycle only completes, and must free the flag too
        RxHelper.subscribe(observable, response -> {
            checking = false;
            onStatus(response);
        }, throwable -> checking = false, () -> checking = false);
    }

    /**
     * Only a response whose status field is 1 is acted on; a null response or any other status
     * shows nothing. Example: status 1 with maintananceStatus 2 logs the event and opens
     * MaintenanceDialogActivity.
     */
    void onStatus(VCProto.MaintananceStatusResponse response) {
        if (response == null || response.status != 1) {
            return;
        }
        Context context = MiApp.getInstance();
        Class<?> target;
        if (response.maintananceStatus == STATUS_MAINTAINING) {
            AnalyticsEvents.logMaintenanceDialogShow();
            target = MaintenanceDialogActivity.class;
        } else if (response.maintananceStatus == STATUS_PREPARE) {
            AnalyticsEvents.logComingSoonMaintenanceShow();
            target = MaintenancePrepareDialogActivity.class;
        } else {
            return;
        }
        Intent intent = new Intent(context, target);
        intent.putExtra("title", response.title);
        intent.putExtra("description", response.description);
        // The context here is the application, not an activity, and starting an activity from such
        // a context without a new task fails.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
