package com.galtavik.happy;

import com.galtavik.happy.module.api.standin.ApiStandInServer;

/**
 * Robolectric starts this in place of MiApp (its rule for a "Test" + application class beside the app's):
 * MiApp itself, with its API clients pointed at the API stand-in (system property api.base.url) before
 * anything in the app builds them.
 */
public class TestMiApp extends MiApp {
    @Override
    public void onCreate() {
        try {
            ApiStandInServer.start();
        } catch (Exception e) {
            // onCreate cannot throw checked exceptions, so a failed start is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
