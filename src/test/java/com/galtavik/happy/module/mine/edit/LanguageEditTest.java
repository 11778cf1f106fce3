/*
 * Picks a language on MiLanguageEditActivity and confirms it. It then checks that the choice is
 * stored under "user_locale" and that the app restarts at NewHomeActivity.
 */
package com.galtavik.happy.module.mine.edit;

import android.content.Intent;
import android.os.Looper;

import com.galtavik.happy.module.home.NewHomeActivity;
import com.galtavik.happy.prefs.ConfigPreferences;
import com.hoogo.hoogo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.galtavik.happy.ShownControls.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LanguageEditTest {

    @Test
    public void pickedLanguageIsSavedAndHomeOpensAgain() {
        MiLanguageEditActivity edit = Robolectric.buildActivity(MiLanguageEditActivity.class).setup().get();
        // row 0 follows the system; the rows after it are the languages in their listed order
        tap(edit.binding.container.getChildAt(2));
        tap(edit.findViewById(R.id.toolbar_confirm));

        // Row 2 is the second listed language, which is stored as "ar".
        assertEquals("ar", ConfigPreferences.getInstance().getStringDefault("user_locale"));
        // Saving the language is followed by a fresh start of the home screen, read from this
        // activity's queue of started activities.
        Intent next = shadowOf(edit).getNextStartedActivity();
        assertEquals(NewHomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
