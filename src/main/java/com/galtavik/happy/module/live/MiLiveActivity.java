/*
 * Hosts a video call screen in a single fragment chosen from the intent. The static start methods
 * build intents carrying EXTRA_CONVER_STATE. onCreate maps CALL to VideoChatFragment2 and RING to
 * VideoCallRingFragment, passes all extras as fragment arguments, and finishes at once when no
 * fragment results. The activity also applies the app locale, shows over the lock screen, requests
 * app permissions, and stops the audio player when stopped or finished.
 */
package com.galtavik.happy.module.live;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.WindowManager;
import android.widget.Toast;

import co.weldania.core.ApiServices;

import com.hoogo.hoogo.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.live.fragment.VideoCallRingFragment;
import com.galtavik.happy.module.live.fragment.VideoChatFragment;
import com.galtavik.happy.module.live.fragment.VideoChatFragment2;
import com.galtavik.happy.module.live.present.FragmentManagerHolder;
import com.galtavik.happy.module.permission.PermissionDeniedHandler;
import com.galtavik.happy.constants.AppPermissions;
import com.galtavik.happy.utility.AudioPlayer;
import com.galtavik.happy.utility.LocaleManager;
import com.galtavik.happy.utility.UIHelper;
import com.galtavik.happy.utility.ViewAnimationHelper;

import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

public class MiLiveActivity extends RxAppCompatActivity implements EasyPermissions.PermissionCallbacks {

    private VideoChatFragment callFragment;
    private FragmentManagerHolder fragmentPresenter;

    /**
     * Entry source for analytics, read from the root extra in onCreate; null when the intent has
     * none.
     */
    public String root;

    /**
     * Launches from the application context with NEW_TASK but no conversation state, so onCreate
     * finds no fragment and finishes immediately.
     */
    public static void startDefault() {
        Intent intent = new Intent(MiApp.getInstance(), MiLiveActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MiApp.getInstance().startActivity(intent);
    }

    /**
     * Opens the incoming-call ring screen. onCreate reads callId back to build
     * VideoCallRingFragment, and NEW_TASK allows starting from a non-Activity context.
     */
    public static void startRing(Context context, String callId, String callStreams) {
        Intent intent = new Intent(context, MiLiveActivity.class);
        intent.putExtra("EXTRA_CALL_STREAMS", callStreams);
        intent.putExtra("EXTRA_CONVER_STATE", ConverState.RING);
        intent.putExtra("callid", callId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    /**
     * Starts an outgoing video call. The fragmentManager is registered with AnchorMatchManager
     * before the authentication check, so it is added even when the call is refused. An
     * unauthenticated user gets a short toast and no activity starts, and a missing user profile
     * gives an empty account jid.
     */
    public static void start(Context context, String contactJid, String source, FragmentManager fragmentManager, String root, int from, int superstar) {
        AnchorMatchManager anchorMatchManager = AnchorMatchManager.getInstance();
        if (fragmentManager != null) {
            anchorMatchManager.fragmentManagers.add(fragmentManager);
        }
        new StringBuilder("addFragmentManager:").append(anchorMatchManager.fragmentManagers.size());
        VCProto.UserInfo userInfo = AppInfoManager.getInstance().getUserInfo();

        String account = userInfo == null ? "" : userInfo.jid;
        if (!ApiServices.getAuthService().isAuthenticated()) {
            Resources resources = context.getResources();
            String text = resources.getString(R.string.bq);
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            return;
        }
        new StringBuilder("call account jid = ").append(account).append("  contact jid = ").append(contactJid);

        Intent intent = new Intent(context, MiLiveActivity.class);
        intent.putExtra("EXTRA_ACCOUNT", account);
        intent.putExtra("EXTRA_CONTACT", contactJid);
        intent.putExtra("EXTRA_CALL_STREAMS", "VIDEO");
        intent.putExtra("EXTRA_CONVER_STATE", ConverState.CALL);
        intent.putExtra("source", source);
        intent.putExtra("root", root);
        intent.putExtra("anchor_grade", from);
        intent.putExtra("superstar", superstar);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    /**
     * On API 24 and later the base context is wrapped with the app-chosen locale, falling back to
     * the system locale when none is set. Older versions use the context unchanged.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale locale = LocaleManager.getInstance().appLocale;
            if (locale == null) {
                locale = LocaleManager.getInstance().systemLocale;
            }
            super.attachBaseContext(LocaleManager.wrapContext(newBase, locale));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.overridePendingTransition(R.anim.x, R.anim.v);

        // Lets the call screen appear over the lock screen, turn the display on, and keep it on
        // while the window is shown.
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.flags |= WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
        attr.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        attr.flags |= WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
        getWindow().setAttributes(attr);

        DataBindingUtil.setContentView(this, R.layout.ar);

        ViewAnimationHelper.ensureDurationScale();

        fragmentPresenter = new FragmentManagerHolder(getSupportFragmentManager());

        Fragment fragment = null;
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            ConverState converState = bundle == null ? null : (ConverState) bundle.getSerializable("EXTRA_CONVER_STATE");
            if (converState != null) {
                switch (converState) {
                    case CALL:
                        // A fragment with this tag may already exist after the activity is
                        // recreated; it is reused instead of creating a second instance.
                        fragment = fragmentPresenter.fragmentManager.findFragmentByTag(VideoChatFragment2.class.getSimpleName());
                        if (fragment == null) {
                            fragment = VideoChatFragment2.newInstance(bundle.getString("EXTRA_CONTACT"),
                                    bundle.getString("source"), bundle.getInt("anchor_grade"), bundle.getInt("superstar"));
                        }
                        break;

                    case RING:
                        fragment = fragmentPresenter.fragmentManager.findFragmentByTag(VideoCallRingFragment.class.getSimpleName());
                        if (fragment == null) {
                            fragment = VideoCallRingFragment.newInstance(bundle.getString("callid"));
                        }
                        break;

                    default:
                        fragment = null;
                        break;
                }

                // Every intent extra becomes the fragment's arguments, replacing the bundle its
                // factory method set.
                if (fragment != null) {
                    fragment.setArguments(bundle);
                }
            }
        }

        // Both fragment classes must be VideoChatFragment subtypes for this cast to succeed.
        callFragment = (VideoChatFragment) fragment;

        if (callFragment == null) {
            finish();
        } else {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            // The simple class name is the tag, so the findFragmentByTag lookups above can locate
            // this fragment later.
            transaction.replace(R.id.jj, callFragment, callFragment.getClass().getSimpleName());
            transaction.setCustomAnimations(R.anim.u, R.anim.v);
            transaction.addToBackStack((String) null);
            transaction.commit();
        }

        if(getIntent() != null){
            root = getIntent().getStringExtra("root");
        }

        // Request code 0; the result is routed through onRequestPermissionsResult to the
        // EasyPermissions callbacks below.
        if (!EasyPermissions.hasPermissions(this, AppPermissions.permissions)) {
            EasyPermissions.requestPermissions(this, null, 0, AppPermissions.permissions);
        }
    }

    /**
     * Back is offered to the call fragment only. super is never called, so pressing back alone
     * does not close this activity.
     */
    @Override
    public void onBackPressed() {
        if (UIHelper.dispatchBackable(callFragment)) {
            return;
        }

    }

    /**
     * Stops any playing audio when the activity closes and plays its closing transition.
     */
    @Override
    public void finish() {
        super.finish();

        AudioPlayer.getInstance().stop();

        overridePendingTransition(R.anim.u, R.anim.a1);
    }

    /**
     * Audio also stops whenever the screen is no longer visible, not only on finish.
     */
    @Override
    public void onStop() {
        super.onStop();

        AudioPlayer.getInstance().stop();
    }

    /**
     * Forwards results to EasyPermissions so it can call onPermissionsGranted or
     * onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // 权限授予时回调
    @Override
    public final void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    // 权限被拒绝时回调
    @Override
    public final void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only permissions denied with don't ask again are passed to the handler, since the system
        // can no longer prompt for those.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            PermissionDeniedHandler.handle(this,perms);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
