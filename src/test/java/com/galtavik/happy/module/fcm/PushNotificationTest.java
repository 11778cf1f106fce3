package com.galtavik.happy.module.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.galtavik.happy.module.mine.MiUserDetailActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Test
    public void aPushBecomesANotificationWhoseTapOpensTheAnchor() throws Exception {
        Bundle push = new Bundle();
        push.putString("notify_action", "xmpp_notify_anchor_online");
        push.putString("notify_title", "Online now");
        push.putString("notify_context", "Mia is online");
        push.putString("notify_caller", "mia@localhost");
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
        assertEquals(1, shown.size());
        assertEquals("Mia is online", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        shown.get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MiUserDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("mia@localhost", opened.getStringExtra("jid"));
    }
}
