/*
 * A screen with no logic of its own: it inflates its layout, hands itself to the layout's binding,
 * and closes through back(View).
 */
package com.galtavik.happy.module.setting.contact;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.ContactUsActivityBinding;

public class MiContactUsActivity extends MiVideoChatActivity<ContactUsActivityBinding> {
    /**
     * Adds no FLAG_ACTIVITY_NEW_TASK, so it needs an Activity context, such as the about screen's.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MiContactUsActivity.class));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.af;
    }

    @Override
    public final void initViews() {
        binding.setActivity(this);
    }

    public void back(View v) {
        finish();
    }
}
