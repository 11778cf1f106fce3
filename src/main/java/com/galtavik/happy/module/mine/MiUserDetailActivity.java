/*
 * Opens a user's detail screen and picks an anchor fragment or a user fragment for the given jid.
 * The static starters put a jid or a parcelable UserProfile into the intent, along with source and
 * root strings, and initViews reads them back, with a profile's jid taking precedence. Permission
 * results go through EasyPermissions, so a permanently denied permission is handed to
 * PermissionDeniedHandler.
 */
package com.galtavik.happy.module.mine;

import android.content.Context;
import android.content.Intent;

import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.permission.PermissionDeniedHandler;

import java.util.List;

public class MiUserDetailActivity extends MiBaseFragmentActivity implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {

    public static void startWithJid(Context context, String jid, String fromPage, String root) {
        Intent intent = new Intent(context, MiUserDetailActivity.class);
        intent.putExtra("jid", jid);
        intent.putExtra("source", fromPage);
        intent.putExtra("root", root);
        context.startActivity(intent);
    }

    public static void startWithProfile(Context context, UserProfile user, String fromPage, String root) {
        Intent intent = new Intent(context, MiUserDetailActivity.class);
        intent.putExtra("user", user);
        intent.putExtra("source", fromPage);
        intent.putExtra("root", root);
        context.startActivity(intent);
    }

    public static void startFromSource(final Context context, String jid, final String source) {
        Intent intent = new Intent(context, MiUserDetailActivity.class);
        // NEW_TASK allows starting from a context that is not an activity. CLEAR_TOP reuses an
        // instance of this screen already in the task by finishing the activities above it. The
        // source also serves as the root value.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("jid", jid);
        intent.putExtra("source", source);
        intent.putExtra("root", source);
        context.startActivity(intent);
    }

    @Override
    public final void initViews() {

        String jid = getIntent().getStringExtra("jid");
        String fromPage = getIntent().getStringExtra("source");
        UserProfile profile = getIntent().getParcelableExtra("user");
        // A passed profile supplies the jid, so startWithProfile needs no separate jid extra.
        if (profile != null) {
            jid = profile.getJId();
        }
        // Both fragments get the same jid, profile and source, and the profile is null when the
        // screen was started by jid.
        if (AppInfoManager.isAnchorJid(jid)) {
            replaceFragment(AnchorDetailFragment.newInstance(jid, profile, fromPage));
        } else {
            replaceFragment(UserDetailFragment.newInstance(jid, profile, fromPage));
        }
    }

    @Override
    public final void onUserInfoChanged(VCProto.UserInfo info) {
        // Rebuilds the screen so a fresh fragment is created from the same intent extras.
        initViews();
    }

    @Override
    public final void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only permissions the user blocked for good go to the handler; an ordinary denial is
        // ignored here.
        if (pub.devrel.easypermissions.EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            PermissionDeniedHandler.handle(this, perms);
        }
    }

    @Override
    public final void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which calls back into onPermissionsDenied or onPermissionsGranted above.
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
