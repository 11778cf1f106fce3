/*
 * Keeps one process-wide record of the last connection event and passes each change to registered
 * listeners. The only instance is built when Dispatcher is first used. Building it seeds the
 * status from current network availability and subscribes on the main thread to the event bus,
 * filtered to seven connection event types. An event reaches listeners only when its type differs
 * from the stored status.
 */
package com.galtavik.happy.module.login;

import co.weldania.core.events.EventType;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.utility.AppUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class ConnectionStatusMonitor {

    public interface StatusListener {
        void onStatusChanged(EventType status);
    }

    /**
     * Reassigned in the constructor, so this default matters only until the constructor's first
     * line runs.
     */
    EventType status = EventType.Disconnected;
    public List<StatusListener> listeners;

    public static final class Dispatcher {
        /**
         * Created when Dispatcher is first loaded, so the constructor and its event-bus
         * subscription run once per class loader.
         */
        private static ConnectionStatusMonitor instance = new ConnectionStatusMonitor();

        public static ConnectionStatusMonitor getInstance() {
            return instance;
        }
    }

    private ConnectionStatusMonitor() {
        status = AppUtils.isNetworkAvailable(MiApp.getInstance()) ? EventType.Connected : EventType.Disconnected;
        co.weldania.core.ApiServices.getEventBus().sourceOnMain()
                .filter(co.weldania.core.events.Event.ofTypes(EventType.Connected, EventType.Authenticated, EventType.Disconnected,
                        EventType.connectionClosed, EventType.Reconnecting, EventType.ConnectConflict,
                        EventType.ReconnectNotAuthorized))
                .subscribe(new Consumer<co.weldania.core.events.Event>() {
                    @Override
                    public final void accept(co.weldania.core.events.Event networkEvent) throws Exception {
                        // Repeated events of one type are dropped. Connected, Connected,
                        // Disconnected notifies twice. A first Connected event after starting with
                        // the network up notifies nobody, because the status was already seeded as
                        // Connected.
                        if (status != networkEvent.type) {
                            status = networkEvent.type;
                            if (listeners != null && listeners.size() > 0) {
                                // Listeners must not add or remove listeners inside
                                // onStatusChanged: the for-each iterator over this ArrayList would
                                // throw ConcurrentModificationException.
                                for (StatusListener l : listeners) {
                                    l.onStatusChanged(networkEvent.type);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Adding the same listener twice makes it get notified twice.
     */
    public final void addListener(StatusListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    public final void removeListener(StatusListener listener) {
        if (listeners != null) {
            // ArrayList.remove(Object) drops only the first match, so a listener added twice needs
            // two removals.
            listeners.remove(listener);
        }
    }
}
