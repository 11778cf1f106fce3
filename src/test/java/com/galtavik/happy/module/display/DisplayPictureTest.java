/*
 * Follows a picture of the profile album from the editor to the viewer. The test builds
 * MiUserEditActivity and adds two pictures to the album of its first fragment. It then finds the
 * second picture by its tag, taps it, and picks the first option of the dialog that opens. It
 * checks the intent that starts the viewer, and that tapping the image closes the viewer. withTag
 * and withText search the view tree depth first and return the first match in child order, or
 * null.
 */
package com.galtavik.happy.module.display;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.EditProfileBinding;
import com.galtavik.happy.module.mine.edit.MiUserEditActivity;
import com.galtavik.happy.module.mine.edit.ProfileEditFragment2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The picture viewer, opened from a picture of the profile's album: the editor's album shows it, a tap offers
 * to view it, and the viewer shows it full screen until tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class DisplayPictureTest {

    /**
     * The view itself is checked before its children. tag.equals is called on the argument, so a
     * view with no tag simply fails to match.
     */
    private static View withTag(View view, Object tag) {
        if (tag.equals(view.getTag())) {
            return view;
        }
        // The instanceof check in the loop condition ends the loop at once for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withTag(((ViewGroup) view).getChildAt(i), tag);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Only TextViews and their subclasses can match, and only when the whole text equals the
     * string given.
     */
    private static View withText(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aPictureOfTheProfilesAlbumOpensInTheViewer() throws Exception {
        MiUserEditActivity editor = Robolectric.buildActivity(MiUserEditActivity.class).setup().get();
        // Idled so the editor's fragment is attached before getFragments is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Expects the editor's first fragment to be ProfileEditFragment2.
        ProfileEditFragment2 profile = (ProfileEditFragment2) editor.getSupportFragmentManager().getFragments().get(0);
        EditProfileBinding binding = profile.binding;
        String url = "http://localhost/album/2.jpg";
        // the album shows two pictures, as the editor adds each once uploaded; the second is tapped
        binding.albumView.addBitmap("http://localhost/album/1.jpg", "http://localhost/album/1.jpg");
        binding.albumView.addBitmap(url, url);
        // Lets the album lay out its new views.
        shadowOf(Looper.getMainLooper()).idle();

        View picture = withTag(binding.albumView, url);
        assertNotNull(picture);
        picture.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the first option views the picture
        String view = editor.getResources().getStringArray(com.hoogo.hoogo.R.array.c)[0];
        // The search runs in the latest dialog's window.
        View option = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), view);
        // Both views must be shown and have a width, so the taps fall on laid-out views.
        assertTrue(picture.isShown() && picture.getWidth() > 0 && option.isShown() && option.getWidth() > 0);
        option.performClick();

        Intent next = shadowOf(MiApp.getInstance()).getNextStartedActivity();
        assertEquals(MiDisplayPictureActivity.class.getName(), next.getComponent().getClassName());
        // The tapped picture's URL reaches the viewer in the "url" extra.
        assertEquals(url, next.getStringExtra("url"));
        MiDisplayPictureActivity viewer = Robolectric.buildActivity(MiDisplayPictureActivity.class, next).setup().get();
        assertTrue(viewer.binding.imageView.isShown());
        // A tap on the image finishes the viewer.
        viewer.binding.imageView.performClick();
        assertTrue(viewer.isFinishing());
    }
}
