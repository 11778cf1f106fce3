/*
 * Covers the guide flow on Robolectric. A main info carrying a guide video address is stored, and
 * the video screen plays that address. Its completion starts MiGuideRecharge and finishes the
 * video screen. A tap on the recharge guide's title then starts MiBuyCoinActivity and finishes the
 * guide.
 */
package com.galtavik.happy.module.guide;

import android.content.Intent;

import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.coin.MiBuyCoinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.galtavik.happy.ShownControls.assertShown;
import static com.galtavik.happy.ShownControls.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Test
    public void theGuideVideoPlaysAndItsEndLeadsThroughTheRechargeGuideToTheCoinStore() {
        VCProto.MainInfoResponse info = new VCProto.MainInfoResponse();
        info.guideVideoUrl = "http://127.0.0.1/guide.mp4";
        // The main info is stored before the activity is built, because the video path asserted
        // below is read from it during setup.
        AppInfoManager.getInstance().setMainInfo(info);

        MiGuideVideoActivity video = Robolectric.buildActivity(MiGuideVideoActivity.class).setup().get();
        assertShown(video.binding.videoView);
        assertEquals("http://127.0.0.1/guide.mp4", video.binding.videoView.getVideoPath());
        // The completion callback is invoked directly with the video view, as the player would at
        // the video's end, so nothing has to play.
        video.onCompletion(video.binding.videoView);
        Intent recharge = shadowOf(video).getNextStartedActivity();
        assertEquals(MiGuideRecharge.class.getName(), recharge.getComponent().getClassName());
        assertTrue(video.isFinishing());

        // The recharge screen is built from the very intent the video screen started, so any
        // extras it passed reach it.
        MiGuideRecharge guide = Robolectric.buildActivity(MiGuideRecharge.class, recharge).setup().get();
        assertEquals("Recharge", guide.binding.titleText.getText().toString()); // the word on the control that opens the store
        tap(guide.binding.titleText);
        assertEquals(MiBuyCoinActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
