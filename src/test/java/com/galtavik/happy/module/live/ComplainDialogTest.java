/*
 * Opens ComplainDialog for a 12-second call and checks the complaint it sends. A user logs in at
 * the shared ApiStandInServer, and the fetched main info gets two short-call tags before being
 * stored. The dialog's start helper builds the intent from a Bundle of call details. The test
 * checks the shown duration and tag views, and that submit is enabled only once a tag is picked.
 * After a tag and some text are entered and submitted, it waits for the dialog to finish and then
 * checks the last ComplainRequest the server received.
 */
package com.galtavik.happy.module.live;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.CCApi;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.api.standin.ApiStandInServer;
import com.galtavik.happy.module.live.fragment.ComplainDialog;
import com.google.protobuf.nano.MessageNano;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import static com.galtavik.happy.ShownControls.assertShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ComplainDialogTest {

    /**
     * Builds one complaint tag from its id and its display text.
     */
    private static VCProto.ComplainTag tag(String id, String text) {
        VCProto.ComplainTag tag = new VCProto.ComplainTag();
        tag.id = id;
        tag.tag = text;
        return tag;
    }

    /**
     * The shared server keeps every request, including other tests', so the scan keeps the last
     * match, which is the newest complaint. It returns null when there is none.
     */
    private static VCProto.ComplainRequest lastComplain(ApiStandInServer server) {
        VCProto.ComplainRequest last = null;
        for (MessageNano request : server.received()) {
            if (request instanceof VCProto.ComplainRequest) last = (VCProto.ComplainRequest) request;
        }
        return last;
    }

    @Test
    public void reportsShortCallWithChosenTagAndText() throws Exception {
        ApiStandInServer server = ApiStandInServer.shared();
        System.setProperty(CCApi.BASE_URI_PROPERTY, server.baseUrl());
        VCProto.LoginResponse login = ApiProvider.requestLogin(RequestParams.create()
                .put("openId", "fb-complain").put("loginToken", "token").put("loginChannel", 1))
                .timeout(20, TimeUnit.SECONDS).blockingFirst();
        AppInfoManager.getInstance().setUserInfo(login.userInfo);
        // The fetched main info is changed before it is stored, and storing must come before
        // ComplainDialog.start so the dialog reads these tags.
        VCProto.MainInfoResponse mainInfo = ApiProvider.requestMainInfo().timeout(20, TimeUnit.SECONDS).blockingFirst();
        // the stand-in keeps no complaint tags: the server's list is given here
        mainInfo.complainInfo = new VCProto.ComplainInfo();
        mainInfo.complainInfo.shortTimeTags = new VCProto.ComplainTag[]{tag("t1", "No video"), tag("t2", "Rude")};
        AppInfoManager.getInstance().setMainInfo(mainInfo);

        Bundle extra = new Bundle();
        extra.putString("target_jid", "anchor@example");
        extra.putString("call_sid", "sid-1");
        extra.putString("name", "Ann");
        // The duration is in milliseconds: 12,000 ms is 0 hours, 0 minutes and 12 seconds, shown
        // as "00:00:12". The same number is expected back unchanged in cVideoDuration.
        extra.putLong("duration", 12_000);
        ComplainDialog.start(extra);
        // start launches from the application, so the intent is taken from the application's
        // shadow and then built into the activity.
        Intent intent = shadowOf(MiApp.getInstance()).getNextStartedActivity();
        ComplainDialog dialog = Robolectric.buildActivity(ComplainDialog.class, intent).setup().get();

        assertEquals("00:00:12", dialog.binding.tvDuration.getText().toString());
        assertEquals(2, dialog.binding.tagContainer.getChildCount());
        // Submit stays disabled until a tag is chosen, which the click on "Rude" below changes.
        assertFalse(dialog.binding.btnSubmit.isEnabled());
        shadowOf(Looper.getMainLooper()).idle();
        // Child 1 is the second tag, matching the order of shortTimeTags, so its id is "t2".
        TextView rude = (TextView) dialog.binding.tagContainer.getChildAt(1);
        assertEquals("Rude", rude.getText().toString());
        assertShown(rude);
        rude.performClick();
        assertTrue(dialog.binding.btnSubmit.isEnabled());
        assertShown(dialog.binding.editContent);
        assertShown(dialog.binding.btnSubmit);
        // The spaces around the text are trimmed before sending, as the assertion on content
        // shows.
        dialog.binding.editContent.setText("  shouted at me ");
        dialog.binding.btnSubmit.performClick();

        // The loop idles and polls up to 10 seconds for the dialog to finish, and the assertion at
        // the end checks that it did.
        long end = System.currentTimeMillis() + 10_000;
        while (!dialog.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        VCProto.ComplainRequest sent = lastComplain(server);
        assertNotNull(sent);
        assertEquals("anchor@example", sent.targetJid);
        assertEquals(3, sent.type);
        assertEquals("t2", sent.tagId);
        assertEquals("shouted at me", sent.content);
        assertEquals("sid-1", sent.sid);
        assertEquals(12_000, sent.cVideoDuration);
        assertTrue(dialog.isFinishing());
    }
}
