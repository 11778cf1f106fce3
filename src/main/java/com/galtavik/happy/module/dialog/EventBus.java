package com.galtavik.happy.module.dialog;

import java.util.ArrayList;
import java.util.List;

import event.PaymentEvent;

/**
 * Process-wide list of screens that want payment events; a screen registers while it is alive.
 */
public final class EventBus {
    private static final EventBus instance = new EventBus();
    private final List<Subscriber> subscribers = new ArrayList<>();

    public interface Subscriber {
        void onPaymentEvent(PaymentEvent event);
    }

    public static EventBus get() {
        return instance;
    }

    /**
     * Registering the same subscriber twice keeps one entry, so a single unregister removes it.
     */
    public synchronized void register(Subscriber subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    /**
     * A subscriber that was never registered is ignored.
     */
    public synchronized void unregister(Subscriber subscriber) {
        subscribers.remove(subscriber);
    }
}
