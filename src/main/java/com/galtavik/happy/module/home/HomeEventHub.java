package com.galtavik.happy.module.home;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens that want to hear of home events register here while they live.
 */
public final class HomeEventHub {
    private static final HomeEventHub INSTANCE = new HomeEventHub();

    public final List<HomeEventListener> listeners = new ArrayList<>();

    public static HomeEventHub getInstance() {
        return INSTANCE;
    }

    public void addListener(HomeEventListener listener) {
        // A listener registered twice is kept once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public interface HomeEventListener {
    }
}
