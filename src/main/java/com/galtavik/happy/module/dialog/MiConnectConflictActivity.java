/*
 * Full-screen notice with a single action: start() launches it from a given context, and its
 * button opens the login screen with "connection_conflict" as the source.
 */
package com.galtavik.happy.module.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.TextButtonTextBinding;
import com.galtavik.happy.module.login.MiLoginActivity;

// 踢下线的界面
public class MiConnectConflictActivity extends MiVideoChatActivity<TextButtonTextBinding> {

    public static void start(Context context) {
        Intent intent = new Intent(context, MiConnectConflictActivity.class);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ds;
    }

    @Override
    public final void initViews() {
        binding.actionButton.setOnClickListener(v -> {
            String from = "connection_conflict";
            MiLoginActivity.start(v.getContext(), from);
        });
    }

    /**
     * Left empty so the back key cannot dismiss the screen; the login button is the only way out.
     */
    @Override
    public void onBackPressed() {

    }
}
