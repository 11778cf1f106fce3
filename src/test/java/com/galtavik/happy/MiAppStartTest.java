/*
 * Starts the splash screen of a logged-out app under Robolectric. It then checks that the first
 * activity the splash launches is the home screen.
 */
package com.galtavik.happy;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.module.splash.MiSplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MiAppStartTest {
    @After
    public void logOut() {
        co.weldania.xmpp.XMPPManager.shared().logout(); // the app logged in to chat
    }

    @Test
    public void splashSignsANewDeviceInAsVisitorAndGoesHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MiApp);
        AppInfoManager.getInstance().logout(); // an earlier test in this JVM may have left a user logged in
        Robolectric.buildActivity(MiSplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        Intent next = null;
        // Polls up to 100 times, about 10 seconds: idling the main looper runs the splash's posted
        // work, and getNextStartedActivity removes the intent it returns.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(100);
        }
        assertNotNull(next);
        assertEquals(NewHomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
