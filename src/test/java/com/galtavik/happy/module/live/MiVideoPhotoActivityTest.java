/*
 * Opens an anchor's profile with two photos and signs in a viewer. The test waits until the photo
 * banner's ViewPager has two pages, then taps the second. MiVideoPhotoActivity opens at index 1
 * with an ImageFragment whose image address depends on the layout direction. A tap on its animated
 * image finishes the activity. The XMPPManager session is logged out after the test.
 */
package com.galtavik.happy.module.live;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import co.weldania.xmpp.XMPPManager;

import com.galtavik.happy.module.mine.AnchorDetailFragment;
import com.galtavik.happy.module.mine.MiUserDetailActivity;
import com.galtavik.happy.module.mine.MineServicesTest;
import com.galtavik.happy.ui.widgets.BannerLayout;
import com.galtavik.happy.utility.AppUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MiVideoPhotoActivityTest {

    @After
    public void logOut() {
        XMPPManager.shared().logout();
    }

    @Test
    public void anchorsPhotoBannerOpensTheAlbumAtTheTappedPhotoAndClosesOnTap() throws Exception {
        // The anchor is created with two photo addresses, and the returned value is passed as the
        // profile's jid extra.
        String anchor = MineServicesTest.anchor("Gia", "https://img.example/1.jpg", "https://img.example/2.jpg");
        MineServicesTest.signIn("fb-banner-viewer", "");
        MiUserDetailActivity profile = Robolectric.buildActivity(MiUserDetailActivity.class,
                new Intent().putExtra("jid", anchor).putExtra("source", "details")).setup().get();
        // The profile's first fragment is taken to be the AnchorDetailFragment that holds the
        // banner.
        BannerLayout banner = ((AnchorDetailFragment) profile.getSupportFragmentManager().getFragments().get(0)).binding.bannerLayout;
        ViewPager photos = (ViewPager) banner.getChildAt(0);
        // The loop polls up to 200 rounds of 50 ms until the pager has built both photo pages, so
        // the click below has a second child to hit.
        for (int i = 0; i < 200 && photos.getChildCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(2, photos.getAdapter().getCount());
        // the second photo
        photos.getChildAt(1).performClick();
        // The album is built from the intent the photo tap started, so the tapped index it carries
        // decides the current item.
        Intent intent = shadowOf(profile).getNextStartedActivity();
        MiVideoPhotoActivity activity = Robolectric.buildActivity(MiVideoPhotoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, activity.binding.pager.getAdapter().getCount());
        // Index 1 is the tapped second photo.
        assertEquals(1, activity.binding.pager.getCurrentItem());
        assertTrue(activity.fragments.get(1) instanceof ImageFragment);
        // pages run the other way round when an earlier screen left a right-to-left language on
        assertEquals(AppUtils.isRtl() ? "https://img.example/1.jpg" : "https://img.example/2.jpg",
                activity.fragments.get(1).getArguments().getString("imageUrl"));

        assertTrue(activity.binding.animatedImage.isShown());
        // The width and height check makes sure the image was laid out before the tap that should
        // finish the activity.
        assertTrue(activity.binding.animatedImage.getWidth() > 0 && activity.binding.animatedImage.getHeight() > 0);
        activity.binding.animatedImage.performClick();
        assertTrue(activity.isFinishing());
    }
}
