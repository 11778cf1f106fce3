/*
 * Plays an anchor video in a fragment. startVideo puts the video info, contact jid, source and
 * root into the intent, and initViews reads them back into a LiveVideoFragment. The avatar view
 * acts as a close control that finishes the activity.
 */
package com.galtavik.happy.module.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import co.weldania.core.types.AnchorVideoInfo;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.live.fragment.LiveVideoFragment;

public class MiVideoActivity extends MiBaseFragmentActivity {

    public static void startVideo(Context context, AnchorVideoInfo anchorVideoInfo, String jid, String fromPage, String root) {

        // A null video info starts nothing, so the activity never opens without one.
        if (anchorVideoInfo == null) {
            return;
        }
        Intent intent = new Intent(context, MiVideoActivity.class);

        intent.putExtra("videoInfo", anchorVideoInfo);
        intent.putExtra("EXTRA_CONTACT", jid);
        intent.putExtra("source", fromPage);
        intent.putExtra("root", root);

        context.startActivity(intent);
    }

    @Override
    public final void initViews() {

        binding.avatarView.setVisibility(View.VISIBLE);
        binding.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        AnchorVideoInfo videoInfo = getIntent().getParcelableExtra("videoInfo");
        String jid = getIntent().getStringExtra("EXTRA_CONTACT");
        String fromPage = getIntent().getStringExtra("source");
        replaceFragment(LiveVideoFragment.newInstance(videoInfo, jid, fromPage));
    }

    @Override
    public final void onUserInfoChanged(VCProto.UserInfo info) {
        // Re-running initViews replaces the video fragment with a new one built from the same
        // extras.
        initViews();
    }
}
