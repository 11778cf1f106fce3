/*
 * One-shot observer of the upgrade status that opens the luck-draw screen after a short delay. It
 * removes itself on the first change. It launches only when the status is false and the once-a-day
 * window stored in ConfigPreferences allows it.
 */
package com.galtavik.happy.module.billing;

import android.arch.lifecycle.Observer;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.upgrade.MiUpgradeIntentService;
import com.galtavik.happy.prefs.ConfigPreferences;

import java.util.concurrent.TimeUnit;

final class LuckDrawLaunchListener implements Observer {

    final CountDownManager manager;

    LuckDrawLaunchListener(CountDownManager manager) {
        this.manager = manager;
    }

    @Override
    public void onChanged(Object o) {
        Boolean checkUpdate = (Boolean) o;
        // Removed before any check, so a null or true status also ends the observation.
        MiUpgradeIntentService.getUpgradeStatus().removeObserver(this);
        if (checkUpdate != null && !checkUpdate && checkLaunchWindow()) {
            // Posted 500 ms later through the manager's main-thread handler.
            manager.handler.postDelayed(LuckDrawLaunchListener::launchLuckDraw, 500L);
        }
    }

    private static void launchLuckDraw() {
        MiLuckDrawActivity.start(MiApp.getInstance(), "hot", null, 0);
    }

    // allows a launch at most once a day; the first call only records the time
    private static boolean checkLaunchWindow() {
        long now2 = System.currentTimeMillis();
        long firstLaunch = ConfigPreferences.getInstance().getLongDefault("record_app_first_launch");
        if (firstLaunch == 0L) {    // first store it
            ConfigPreferences.getInstance().putLong2("record_app_first_launch", now2);
            return false;
        }
        // One day is 86,400,000 ms. A call 86,399,999 ms after the stored time is refused and
        // leaves the stored time unchanged; a call at 86,400,000 ms is allowed and moves the
        // stored time forward.
        boolean allow = now2 - firstLaunch >= TimeUnit.DAYS.toMillis(1);
        if (allow) {
            ConfigPreferences.getInstance().putLong2("record_app_first_launch", now2);
        }
        return allow;
    }
}
