/*
 * Checks three notice rules. MaintenanceManager.onStatus starts an activity only once the prepare
 * status is given. RatingManager.maybeShowRating asks for a rating on its second call and not on
 * the third. MiMessagingService posts no notification for a push that carries only a title. Each
 * check reads the next started activity or the posted notifications from the shadows.
 */
package com.galtavik.happy.module.maintanance;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.dialog.MiRateEnjoyActivity;
import com.galtavik.happy.module.dialog.RatingManager;
import com.galtavik.happy.module.fcm.MiMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules of the notices: which maintenance status, rating moment and push shows something. */
@RunWith(RobolectricTestRunner.class)
public class NoticeRulesTest {

    /**
     * Pops the next intent the application started, or null when none was started.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aComingMaintenanceShowsTheNoticeAndNoMaintenanceNothing() {
        VCProto.MaintananceStatusResponse response = new VCProto.MaintananceStatusResponse();
        // With status 1 and maintananceStatus left at its default, nothing starts; the same
        // response with STATUS_PREPARE then starts the prepare dialog.
        response.status = 1;
        MaintenanceManager.getInstance().onStatus(response);
        assertNull(next());
        response.maintananceStatus = MaintenanceManager.STATUS_PREPARE;
        MaintenanceManager.getInstance().onStatus(response);
        assertEquals(MaintenancePrepareDialogActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void theRatingIsAskedOnlyAfterASecondCallAndOnlyOnce() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RatingManager rating = RatingManager.Holder.instance;
        // The singleton's flag is reset so an earlier test's rating does not block this one.
        rating.rateShown = false;
        AppInfoManager.getInstance().logout(); // no anchor or server rating plan an earlier test left
        // Calls with the counts 1, 2 and 3: only the call with 2 starts MiRateEnjoyActivity.
        rating.maybeShowRating(host, 1, "details");
        assertNull(shadowOf(host).getNextStartedActivity());
        rating.maybeShowRating(host, 2, "details");
        assertEquals(MiRateEnjoyActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        rating.maybeShowRating(host, 3, "details");
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void aPushWithoutAnActionShowsNoNotification() {
        Bundle push = new Bundle();
        push.putString("notify_title", "Hello");
        // The only key is notify_title, so the message has no action to notify about.
        Robolectric.buildService(MiMessagingService.class).create().get().onMessageReceived(new RemoteMessage(push));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
    }
}
