package co.weldania.xmpp;

import android.content.Context;
import android.content.Intent;

import co.weldania.core.ApiServices;
import co.weldania.core.events.Event;
import co.weldania.core.events.EventType;

import com.galtavik.happy.module.dialog.MiConnectConflictActivity;

import io.reactivex.disposables.Disposable;

/**
 * Starts the XMPP side of the chat library: makes the connection manager and, when the account
 * logs in elsewhere, shows the conflict screen.
 */
public class XMPPModule {

    private static Disposable conflictWatch;

    public static synchronized void activate(final Context context) {
        // Touching the manager creates it and so registers the IQ parsers.
        XMPPManager.shared();
        // each start of the application watches anew (a watch of an earlier start may hold undelivered events)
        if (conflictWatch != null) {
            conflictWatch.dispose();
        }
        // The application context is kept so that the watch holds no activity.
        final Context app = context.getApplicationContext();
        conflictWatch = ApiServices.eventBus().sourceOnMain()
                .filter(Event.ofType(EventType.ConnectConflict))
                .subscribe(event -> {
                    Intent intent = new Intent(app, MiConnectConflictActivity.class);
                    // Android requires this flag to start an activity from a context that is not
                    // an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    app.startActivity(intent);
                });
    }
}
