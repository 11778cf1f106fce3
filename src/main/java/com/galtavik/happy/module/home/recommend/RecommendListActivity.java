/*
 * Shows a RecommendListDialog for a friend-recommendation response passed under "Resp" and
 * finishes the activity when the dialog is dismissed. Without that extra nothing is shown and the
 * activity stays open.
 */
package com.galtavik.happy.module.home.recommend;

import databinding.ActivityContainerBinding;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.hoogo.hoogo.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.live.fragment.BaseDialogFragment;

import dialog.RecommendListDialog;

public class RecommendListActivity extends MiVideoChatActivity<ActivityContainerBinding> {

    public static final int DEFAULT_RESULT_CODE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    public final void init() {
        Intent intent = this.getIntent();
        if (intent == null) {
            return;
        }
        // Returns without finishing, leaving the empty container screen open.
        if (!intent.hasExtra("Resp")) {
            return;
        }
        // The same parcelable is passed on unchanged in the dialog's arguments.
        VCProto.RecommendFriendListResponse response = (VCProto.RecommendFriendListResponse) intent.getParcelableExtra("Resp");

        FragmentActivity activity = this;
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        RecommendListDialog fragment = new RecommendListDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Resp", response);
        fragment.setArguments(bundle);
        fragment.show(fragmentManager, RecommendListDialog.class.getSimpleName());
        // The listener is set after show(); show() only commits a fragment transaction, which runs
        // later, so the listener is in place before the dialog can be dismissed.
        fragment.dismissListener = new BaseDialogFragment.OnDismissListener() {
            @Override
            public final void onDismiss() {
                RecommendListActivity.this.finish();
            }
        };

    }

}
