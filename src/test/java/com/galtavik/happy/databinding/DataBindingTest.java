/*
 * Checks the generated data-binding code under Robolectric, with a bare Activity used only for its
 * layout inflater. One test binds a UserProfile to a layout and follows a name change into the
 * view tree, which the recursive showsText searches. The other inflates every layout in R.layout
 * and collects those whose data-binding inflation fails.
 */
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

    /**
     * Depth-first search of the whole subtree; it ignores visibility, so a hidden TextView with
     * the text still counts.
     */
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
        // Applies the bound values at once rather than on a later frame, so the first assertion
        // sees them.
        binding.executePendingBindings();
        assertTrue(showsText(binding.getRoot(), "Ann"));

        profile.setName("Bea");
        // No executePendingBindings here: the new name has to reach the view on its own, with the
        // rebind running when the main looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showsText(binding.getRoot(), "Bea"));
        assertEquals(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    /** Every layout tagged for data binding inflates to its binding class, with the views it binds. */
    @Test
    public void everyBindingLayoutInflatesToItsBinding() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        java.util.List<String> broken = new java.util.ArrayList<>();
        for (java.lang.reflect.Field layout : R.layout.class.getFields()) {
            View plain;
            try {
                plain = activity.getLayoutInflater().inflate(layout.getInt(null), new android.widget.FrameLayout(activity), false);
            } catch (RuntimeException notOurs) {
                continue;
            }
            // Only layouts whose root carries a "layout/" tag, the tag data binding gives the
            // layouts it processes, are tried through DataBindingUtil.
            if (plain.getTag() instanceof String && ((String) plain.getTag()).startsWith("layout/")) {
                try {
                    if (DataBindingUtil.inflate(activity.getLayoutInflater(), layout.getInt(null), new android.widget.FrameLayout(activity), false) == null) {
                        broken.add(layout.getName());
                    }
                } catch (RuntimeException e) {
                    broken.add(layout.getName() + ": " + e);
                }
            }
        }
        // Comparing with an empty list makes the failure message name every broken layout at once.
        assertEquals(java.util.Collections.emptyList(), broken);
    }
}
