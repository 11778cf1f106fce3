/*
 * Takes no extras and, when its views are set up, puts ProfileEditFragment2 in place through the
 * base activity's replaceFragment.
 */
package com.galtavik.happy.module.mine.edit;

import android.app.Activity;
import android.content.Intent;

import com.galtavik.happy.module.mine.MiBaseFragmentActivity;

/**
 * Edits the user's own profile in ProfileEditFragment2.
 */
public class MiUserEditActivity extends MiBaseFragmentActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MiUserEditActivity.class));
    }

    @Override
    protected void initViews() {
        replaceFragment(new ProfileEditFragment2());
    }
}
