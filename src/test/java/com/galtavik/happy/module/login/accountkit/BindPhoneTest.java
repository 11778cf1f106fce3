/*
 * Opens BindPhoneActivity with source "me" and checks that its title view a45 is shown with string
 * pb. A tap on view d6 must start AccountKitActivity for a result.
 */
package com.galtavik.happy.module.login.accountkit;

import android.content.Intent;
import android.widget.TextView;

import com.facebook.accountkit.ui.AccountKitActivity;
import com.hoogo.hoogo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.galtavik.happy.ShownControls.assertShown;
import static com.galtavik.happy.ShownControls.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab's bind phone page: with no phone bound, its button opens the phone sign-in. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

    @Test
    public void bindButtonOpensThePhoneSignIn() {
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, new Intent().putExtra("source", "me")).setup().get();
        TextView title = bind.findViewById(R.id.a45);
        assertShown(title);
        assertEquals(bind.getString(R.string.pb), title.getText().toString());
        tap(bind.findViewById(R.id.d6));
        // If nothing was started for a result, the shadow returns null and the test fails with a
        // NullPointerException.
        assertEquals(AccountKitActivity.class.getName(), shadowOf(bind).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
