package com.galtavik.happy.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtavik.happy.model.UserProfile;
import com.hoogo.hoogo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The mine screen's user header shows the profile's name and follows the profile's changes. */
    @Test
    public void userHeaderShowsTheProfileNameAndFollowsItsChanges() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UserProfileBinding2 binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.hv, null, false);
        UserProfile profile = new UserProfile();
        profile.setName("Ann");
        binding.setProfile(profile);
        binding.executePendingBindings();
        assertTrue(showsText(binding.getRoot(), "Ann"));

        profile.setName("Bea");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showsText(binding.getRoot(), "Bea"));
        assertEquals(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    /** The recharge dialog's included layout gets its own binding, placed inside the dialog's view. */
    @Test
    public void includedLayoutIsBoundInsideItsHost() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListLoadingBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.ef, null, false);
        assertEquals(binding.learnMore, DataBindingUtil.getBinding(binding.learnMore.getRoot()));
        View parent = (View) binding.learnMore.getRoot().getParent();
        assertEquals(binding.getRoot(), parent.getParent());
    }
}
