package com.galtavik.happy.module.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;


import com.galtavik.happy.utility.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MiVideoPhotoActivityTest {

    @Test
    public void opensAlbumAtTappedPhotoAndClosesOnTap() {
        ArrayList<String> album = new ArrayList<>(Arrays.asList(
                "https://img.example/1.jpg", "https://img.example/2.jpg", "https://img.example/3.jpg"));
        // opened from the anchor's profile screen
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        MiVideoPhotoActivity.start(profile, 2, null, album, "anchor@example");
        Intent intent = shadowOf(profile).getNextStartedActivity();
        MiVideoPhotoActivity activity = Robolectric.buildActivity(MiVideoPhotoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, activity.binding.pager.getAdapter().getCount());
        assertEquals(2, activity.binding.pager.getCurrentItem());
        assertTrue(activity.fragments.get(2) instanceof ImageFragment);
        // pages run the other way round when an earlier screen left a right-to-left language on
        assertEquals(AppUtils.isRtl() ? "https://img.example/1.jpg" : "https://img.example/3.jpg",
                activity.fragments.get(2).getArguments().getString("imageUrl"));

        assertTrue(activity.binding.animatedImage.isShown());
        assertTrue(activity.binding.animatedImage.getWidth() > 0 && activity.binding.animatedImage.getHeight() > 0);
        activity.binding.animatedImage.performClick();
        assertTrue(activity.isFinishing());
    }
}
