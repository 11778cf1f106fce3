/*
 * Keeps one shared set of dialog-event listeners, created eagerly and handed out by getInstance.
 */
package com.galtavik.happy.module.dialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Process-wide list of screens that take dialog events; a screen registers while it is alive.
 */
public final class DialogManager {
    private static final DialogManager instance = new DialogManager();
    private final List<Listener> listeners = new ArrayList<>();

    public interface Listener {
        void onEvent(String type, Map<String, String> params);
    }

    public static DialogManager getInstance() {
        return instance;
    }

    public synchronized void register(Listener listener) {
        // A listener already present, by equals, is not added twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Both methods lock the manager, so calls from several threads do not race; removing an absent
     * listener does nothing.
     */
    public synchronized void unregister(Listener listener) {
        listeners.remove(listener);
    }
}
