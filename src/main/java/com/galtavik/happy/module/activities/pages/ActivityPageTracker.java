/*
 * Measures how long an activity web page takes to be shown, to load or to fail, and sends each
 * timing to AnalyticsEvents. The host sets startTime just before each load. Each report takes
 * System.nanoTime() minus startTime and posts the logging call to the activity's UI thread. Each
 * of the three reports fires at most once per tracker, and a report is dropped when activity is
 * null, finishing or destroyed.
 */
package com.galtavik.happy.module.activities.pages;

import android.app.Activity;

import com.galtavik.happy.module.game.GameError;
import com.galtavik.happy.module.track.AnalyticsEvents;

public final class ActivityPageTracker {

    public Activity activity;

    /**
     * These flags start true and the first matching report clears them, so later reports of the
     * same kind do nothing, even after a reload resets startTime.
     */
    private volatile boolean shownReported = true;
    private volatile boolean loadedReported = true;
    private volatile boolean errorReported = true;

    public long startTime;
    public String pageSource;

    public ActivityPageTracker(Activity activity) {

        this.activity = activity;
    }

    public final void reportPageLoaded(String tag) {
        if (loadedReported) {
            loadedReported = false;

            // Example: startTime 1_000_000_000 and now 1_250_000_000 give 250_000_000 ns, which is
            // 250 ms.
            long timeNanos = System.nanoTime() - startTime;
            // Any exception from the activity checks or the post is swallowed, so a failed report
            // never propagates to the caller.
            try {
                if (activity != null) {
                    if (activity.isFinishing() || activity.isDestroyed()) return;
                    activity.runOnUiThread(() -> trackPageLoaded(timeNanos));
                }
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * The parameter holds elapsed nanoseconds, not a start time; pageSource is passed through as
     * it stands.
     */
    private void trackPageLoaded(long startTime) {
        AnalyticsEvents.logActivityDetailLoadStart(startTime, pageSource);
    }

    public final void reportPageError(String tag) {
        if (errorReported) {
            errorReported = false;

            long timeNanos = System.nanoTime() - startTime;
            try {
                if (activity != null) {
                    if (activity.isFinishing() || activity.isDestroyed()) return;
                    activity.runOnUiThread(() -> trackPageError(timeNanos));
                }
            } catch (Exception ignored) {

            }
        }
    }

    private static void trackPageError(long startTime) {
        AnalyticsEvents.logActivityDetailLoadFinish(startTime);
    }


    public final void reportPageShown() {
        if (shownReported) {
            shownReported = false;

            long timeNanos = System.nanoTime() - startTime;
            try {
                if (activity != null) {
                    if (activity.isFinishing() || activity.isDestroyed()) return;
                    activity.runOnUiThread(() -> trackPageShown(timeNanos));
                }
            } catch (Exception ignored) {

            }
        }
    }

    private static void trackPageShown(long startTime) {
        AnalyticsEvents.logActivityDetailFirstTrack(startTime);
    }

    /**
     * Unlike the three reports, this has no once-only flag, so every error is posted.
     */
    public final void onPageError(GameError error) {
        "onError:".concat(error.toString());
        try {
            if (activity != null) {
                if (activity.isFinishing() || activity.isDestroyed()) return;
                activity.runOnUiThread(() -> trackError(error));
            }
        } catch (Exception ignored) {

        }
    }

    private static void trackError(GameError error) {
        AnalyticsEvents.logSuccessWithData(error.errorCode, error.description);
    }
}
