/*
 * Tests push handling. One test feeds a RemoteMessage to MiMessagingService and follows the
 * notification's content intent to MiUserDetailActivity. The other starts PushServiceStandIn,
 * brings up the Firebase provider, signs a visitor in from the splash screen, runs
 * MiInstanceIdService and waits until the push service holds the token for the user's jid. Both
 * poll by sleeping and then idling the main looper, because the work finishes off the main thread.
 * logOut runs after each test, logs out of chat and stops the push service if it was started.
 */
package com.galtavik.happy.module.fcm;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import co.weldania.xmpp.XMPPManager;

import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.mine.MiUserDetailActivity;
import com.galtavik.happy.module.mine.standin.PushServiceStandIn;
import com.galtavik.happy.module.splash.MiSplashActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Test
    public void aPushBecomesANotificationWhoseTapOpensTheAnchor() throws Exception {
        // The bundle becomes the data of the RemoteMessage; notify_caller is the jid expected in
        // the opened screen.
        Bundle push = new Bundle();
        push.putString("notify_action", "xmpp_notify_anchor_online");
        push.putString("notify_title", "Online now");
        push.putString("notify_context", "Mia is online");
        push.putString("notify_caller", "mia@localhost");
        // The service is created and then called directly with the message.
        Robolectric.buildService(MiMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));

        Context app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        // the caller's avatar is looked up first, so the notification is posted when that ends
        for (int i = 0; i < 100 && shown.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            shown = shadowOf(nm).getAllNotifications();
        }
        // Exactly one notification is expected, carrying notify_context as its text.
        assertEquals(1, shown.size());
        assertEquals("Mia is online", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Sending the content intent acts as a tap on the notification.
        shown.get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MiUserDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("mia@localhost", opened.getStringExtra("jid"));
    }

    /**
     * Holds the service so logOut can stop it; it stays null in the notification test.
     */
    private PushServiceStandIn push;

    @After
    public void logOut() {
        XMPPManager.shared().logout(); // the token test logs in to chat
        if (push != null) push.stop();
    }

    @Test
    public void aNewInstallsTokenIsRegisteredForPushWithTheSignedInChat() throws Exception {
        push = PushServiceStandIn.start("localhost");
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the manifest's providers as the app starts (Robolectric leaves that out): the push
        // SDK's starts its token source, so this new install has a token, and its event waits for the app's service
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.hoogo.hoogo.firebaseinitprovider");
        // A non-null token shows the provider started the token source.
        String token = FirebaseInstanceId.getInstance().getToken();
        assertNotNull(token);
        Intent event = shadowOf(app).getNextStartedService();
        while (!"com.google.firebase.INSTANCE_ID_EVENT".equals(event.getAction())) event = shadowOf(app).getNextStartedService();
        // Resolving through the package manager shows that the manifest sends the event to
        // MiInstanceIdService.
        assertEquals(MiInstanceIdService.class.getName(), app.getPackageManager().resolveService(event, 0).serviceInfo.name);

        // a visitor signs in from the splash screen, chat included
        AppInfoManager.getInstance().logout();
        Robolectric.buildActivity(MiSplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        // Up to 200 rounds of about 50 ms each, roughly 10 seconds, for chat to connect and
        // authenticate.
        for (int i = 0; i < 200 && !XMPPManager.shared().isConnectedAndAuthenticated(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(XMPPManager.shared().isConnectedAndAuthenticated());

        // The service is built with the recorded event intent and started with flags 0 and start
        // id 1.
        Robolectric.buildService(MiInstanceIdService.class, event).create().startCommand(0, 1);
        // Read after sign-in, so this is the jid of the visitor the splash screen signed in.
        String jid = AppInfoManager.getInstance().getUserInfo().jid;
        // Polls until the push service has a token stored for that jid.
        for (int i = 0; i < 200 && push.token(jid) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The token registered at the server must equal the one the device holds.
        assertEquals(token, push.token(jid));
    }
}
