package com.galtavik.happy.module.splash;

import com.galtavik.happy.ChatServer;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.CCApi;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.api.standin.ApiStandInServer;
import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.prefs.ConfigPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @After
    public void logOut() {
        co.weldania.xmpp.XMPPManager.shared().logout(); // the app logged in to chat
    }

    @Test
    public void loggedInUserGoesFromTheSplashToHome() throws Exception {
        // The API base address is taken from this system property, so it is set before the splash
        // makes any call.
        System.setProperty(CCApi.BASE_URI_PROPERTY, ApiStandInServer.shared().baseUrl());
        // a user who logged in before: a chat account on the local server and its stored session
        String name = ChatServer.newUser();
        VCProto.UserInfo info = new VCProto.UserInfo();
        info.jid = name + "@localhost";
        info.vcToken = "secret";
        info.id = "7";
        AppInfoManager.getInstance().setUserInfo(info);
        // an earlier start of this version already ran
        ConfigPreferences.getInstance().putBoolean("new_version_login", true);

        Application app = RuntimeEnvironment.getApplication();
        // An ACTION_MAIN intent starts the splash as the launcher would.
        Robolectric.buildActivity(MiSplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        Intent next = null;
        // Polls up to 300 times with 100 ms pauses, about 30 s; each round idles the main looper
        // first so posted work can start the next screen.
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            Thread.sleep(100);
        }
        assertNotNull(next);
        assertEquals(NewHomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aMigrateTextThatIsNoJsonStillLeadsFromTheSplashToHome() throws Exception {
        System.setProperty(CCApi.BASE_URI_PROPERTY, ApiStandInServer.shared().baseUrl());
        VCProto.UserInfo info = new VCProto.UserInfo();
        info.jid = ChatServer.newUser() + "@localhost";
        info.vcToken = "secret";
        info.id = "8";
        AppInfoManager.getInstance().setUserInfo(info);
        ConfigPreferences.getInstance().putBoolean("new_version_login", true);

        // The extra holds text that cannot be parsed as JSON, and the splash still has to reach
        // the home screen.
        Intent start = new Intent(Intent.ACTION_MAIN).putExtra("migrateJson", "migrateCode 42");
        Robolectric.buildActivity(MiSplashActivity.class, start).setup();
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(100);
        }
        assertNotNull(next);
        assertEquals(NewHomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
