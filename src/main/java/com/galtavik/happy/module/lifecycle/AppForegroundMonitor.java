/*
 * Tracks whether any activity of the app is started, and logs an analytics event on each switch
 * between foreground and background. install creates a single instance, which registers lifecycle
 * callbacks on the application. Only the started and stopped callbacks do work, keeping the set of
 * live activities.
 */
package com.galtavik.happy.module.lifecycle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.galtavik.happy.module.track.AnalyticsEvents;

import java.util.HashSet;
import java.util.Set;

public final class AppForegroundMonitor {
    @SuppressLint("StaticFieldLeak")
    private static AppForegroundMonitor instance;
    /**
     * Holds the started activities not yet stopped, and its size moving between 0 and 1 marks the
     * transitions. Being a set, a repeated start of the same activity does not raise the count.
     */
    private final HashSet<Activity> startedActivities = new HashSet<>();
    private ActivityManager activityManager;
    private static Set<Object> observers = new HashSet<>();
    private AppForegroundMonitor(Application app) {
        activityManager = ((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Synchronized, and only the first call registers callbacks. Later calls change nothing, even
     * with another Application.
     */
    public static synchronized void install(Application app) {
        if (instance == null) {
            instance = new AppForegroundMonitor(app);
        }
    }

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities.add(activity);
            // Checked after adding, so a second started activity (size 2) logs nothing.
            if (startedActivities.size() == 1) {
                // from background -> foreground
                AnalyticsEvents.logEvent("event_app_foreground");
                if (observers.size() > 0) {
                    for (Object observer : observers) {
                    }
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities.remove(activity);
            if (startedActivities.size() == 0) {
                // from foreground -> background
                AnalyticsEvents.logEvent("event_app_background");
                if (observers.size() > 0) {
                    for (Object observer : observers) {
                    }
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };
}
