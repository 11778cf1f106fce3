/*
 * Hosts the chat screen for one target jid: the static start methods pack the jid, an analytics
 * source and optional root, grade and superstar values into intent extras, and initViews reads
 * them to place a chat fragment and log the chatroom-show event. A new intent delivered to a
 * running instance rebuilds the fragment from the new extras. Back presses are routed through the
 * fragment's isLoading state, and permission results are forwarded to EasyPermissions, which
 * reports permanent denials back through this activity.
 */
package com.galtavik.happy.module.chat;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.BaseFrameBinding;
import com.galtavik.happy.module.chat.content.AbstractChatFragment;
import com.galtavik.happy.module.permission.PermissionHelper;
import com.galtavik.happy.module.track.AnalyticsEvents;

import java.util.List;

/**
 * This activity is used to chat with others.
 */
public class MiMessageChatActivity extends MiVideoChatActivity<BaseFrameBinding> implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {
    public String source;
    private AbstractChatFragment contentFragment;

    public static void start(Context context, String targetJid) {
        Intent intent = new Intent(context, MiMessageChatActivity.class);
        intent.putExtra("TARGET_JID", targetJid);
        // An empty source means initViews logs no chatroom-show event.
        intent.putExtra("SOURCE", "");
        context.startActivity(intent);
    }

    public static void startWithGrade(Context context, String targetJid, String source, String root, int grade, int superstar) {
        Intent intent = new Intent(context, MiMessageChatActivity.class);
        intent.putExtra("TARGET_JID", targetJid);
        intent.putExtra("SOURCE", source);
        intent.putExtra("root", root);
        intent.putExtra("superstar", superstar);
        intent.putExtra("grade",grade);
        context.startActivity(intent);
    }

    public static void startWithRoot(Context context, String targetJid, String source, String root) {
        Intent intent = new Intent(context, MiMessageChatActivity.class);
        intent.putExtra("TARGET_JID", targetJid);
        intent.putExtra("SOURCE", source);
        intent.putExtra("root", root);
        context.startActivity(intent);
    }

    public static void startNewTask(Context context, String targetJid, String source) {
        Intent intent = new Intent(context, MiMessageChatActivity.class);
        // Required when context is not an activity, such as an application context; the source
        // doubles as the root value.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("TARGET_JID", targetJid);
        intent.putExtra("SOURCE", source);
        intent.putExtra("root", source);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.aw;
    }

    @Override
    public final void initViews() {
        contentFragment = (AbstractChatFragment) AbstractChatFragment.createChatFragment(getIntent().getStringExtra("TARGET_JID"));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in the container, which matters when onNewIntent
        // runs initViews again.
        transaction.replace(R.id.ea, contentFragment, contentFragment.getClass().getName());
        transaction.commit();
        // Runs the commit at once so the fragment is attached before initViews returns.
        getSupportFragmentManager().executePendingTransactions();

        source = getIntent().getStringExtra("SOURCE");
        if (!TextUtils.isEmpty(source)) {
            AnalyticsEvents.logChatroomShow(source, getIntent().getStringExtra("TARGET_JID"));
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the original intent and initViews would
        // reopen the old chat.
        setIntent(intent);
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The back press only reaches the default handling while the fragment reports isLoading;
        // otherwise it is consumed with no effect.
        if(contentFragment.isLoading()){
            super.onBackPressed();
        }

    }

    //--------------- permission start -----------------

    @Override
    public final void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public final void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only permissions denied with "don't ask again" lead to the permanently-denied dialog;
        // ordinary denials are ignored.
        if (pub.devrel.easypermissions.EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            PermissionHelper.showPermanentlyDeniedDialog(this, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions so it calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
