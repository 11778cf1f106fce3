/*
 * Adapts AnchorItemView to the shared OneRecyclerViewHolder: each holder creates its own card, and
 * bind casts the item to AnchorInfo, installs a click handler, binds the card and optionally
 * applies the golden style. Clicks open the user detail screen and log an analytics event chosen
 * by the kind of jid.
 */
package com.galtavik.happy.module.discovery.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import co.weldania.core.dao.User;

import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.discovery.model.AnchorInfo;
import com.galtavik.happy.module.mine.MiUserDetailActivity;
import com.galtavik.happy.module.track.AnalyticsEvents;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerViewHolder;

public final class AnchorViewHolder extends OneRecyclerViewHolder {

    /**
     * Passed unchanged to the detail screen and, for anchor jids, to the click analytics event.
     */
    String source;
    String pageName;
    private boolean goldenBg;

    @Override
    public final void bind(int position, Object data) {
        // Items given to this holder must be AnchorInfo instances, otherwise the cast throws
        // ClassCastException.
        final AnchorInfo anchorInfo = (AnchorInfo) data;
        // The listener is replaced on every bind so it captures the entry now shown rather than
        // one from an earlier binding of this recycled view.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String jid = anchorInfo.jid;
                User user = anchorInfo.user;
                // An entry without a jid cannot be opened, so the click does nothing and no event
                // is logged.
                if (TextUtils.isEmpty(jid))
                    return;
                // When a User is present its converted profile is handed over directly; otherwise
                // the detail screen receives only the jid.
                if (user == null) {
                    MiUserDetailActivity.startWithJid(itemView.getContext(), jid, source, pageName);
                } else {
                    MiUserDetailActivity.startWithProfile(itemView.getContext(), UserProfile.convert(user), source, pageName);
                }
                if (AppInfoManager.isAnchorJid(jid)) {
                    AnalyticsEvents.logStarListClick(source, jid);
                } else {
                    AnalyticsEvents.logFollowedUserListClick(jid);
                }
            }
        });
        AnchorItemView anchorItemView = (AnchorItemView) itemView;
        anchorItemView.bindData(anchorInfo);
        if (goldenBg) {
            anchorItemView.showGoldenBg();
        }
    }

    public AnchorViewHolder(ViewGroup parent, String source, String pageName) {
        super(new AnchorItemView(parent.getContext()));
        this.source = source;
        this.pageName = pageName;
    }

    public AnchorViewHolder(ViewGroup parent, boolean goldenBg, String source, String pageName) {
        super(new AnchorItemView(parent.getContext()));
        this.source = source;
        this.pageName = pageName;
        this.goldenBg = goldenBg;
    }
}
