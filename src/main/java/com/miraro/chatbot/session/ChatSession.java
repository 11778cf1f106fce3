/*
 * Process-wide event bus: listeners registered on the singleton receive each sendEvent call
 * synchronously, on the caller's thread, in the order they were added.
 */
package com.miraro.chatbot.session;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands help chat events to whoever listens.
 */
public final class ChatSession {

    public interface EventListener {
        void onEvent(Object event);
    }

    private static final ChatSession instance = new ChatSession();

    /**
     * Copy-on-write, so a listener may add or remove listeners during delivery while the running
     * loop keeps its snapshot. Adding one listener twice delivers each event to it twice.
     */
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public static ChatSession getInstance() {
        return instance;
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void sendEvent(Object event) {
        for (EventListener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
