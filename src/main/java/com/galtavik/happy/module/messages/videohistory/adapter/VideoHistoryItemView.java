/*
 * Draws one row of the video history list as a FrameLayout that inflates its data-binding layout
 * into itself when constructed. bindData fills the row from a VideoHistoryItem: avatar, name,
 * start time and badges. It also installs click and long-click handlers that forward to the shared
 * ConversationListener, and picks a status text and color from the item's video type, with
 * different choices for anchor and non-anchor accounts. The adapter calls clearRequestInner on
 * recycle to cancel the avatar's Glide load.
 */
package com.galtavik.happy.module.messages.videohistory.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.hoogo.hoogo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.VideoHistoryBaseBinding;
import com.galtavik.happy.module.account.AppInfoManager;
import com.galtavik.happy.module.messages.listener.ConversationListener;
import com.galtavik.happy.module.messages.videohistory.VideoHistoryItem;
import com.galtavik.happy.support.mvvm.utility.ScreenSizeHelper;
import com.galtavik.happy.utility.ImageLoader;
import com.galtavik.happy.utility.TimeUtils;
import com.galtavik.happy.utility.UIHelper;

public class VideoHistoryItemView extends FrameLayout {

    /**
     * Binding for layout h7. It is created in init, and passing true for attachToRoot makes this
     * view the layout's parent.
     */
    protected VideoHistoryBaseBinding mDataBinding;
    private ConversationListener onMessageClickActionListener;

    public VideoHistoryItemView(Context context, ConversationListener onMessageClickActionListener) {
        super(context);
        init(onMessageClickActionListener);
    }

    private void init(ConversationListener onMessageClickActionListener) {
        this.onMessageClickActionListener = onMessageClickActionListener;
        // The row height comes from ScreenSizeHelper rather than from the layout, so every row
        // gets that one height, while the width fills the parent.
        setLayoutParams(new SmartRefreshLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenSizeHelper.getInstance().getItemHeight()));
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.h7, this, true);
    }

    public void bindData(final VideoHistoryItem item) {
        // An item with no user returns before anything is set, so a recycled row keeps whatever
        // its previous bind showed.
        if (item == null || item.user == null) {
            return;
        }
        if (item.isSuperstar) {
            mDataBinding.thumbnail.setVisibility(VISIBLE);
        } else {
            mDataBinding.thumbnail.setVisibility(GONE);
        }

        // The type is read here and chooses the status text in the switches below. videoInfo is
        // dereferenced without a check, so any item that has a user must also carry videoInfo.
        int videoType = item.videoInfo.getVideoType();
        mDataBinding.playIcon.setVisibility(item.isVip ? VISIBLE : GONE);

        ImageLoader.loadImage(mDataBinding.avatar, item.user.getAvatarURL());

        // The name text may use the screen width minus 220 dp. For example, on a 1080 px screen at
        // density 3 that is 1080 - 660 = 420 px.
        int maxTextWidth = UIHelper.getScreenWidth(MiApp.getInstance()) -
                com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(220.0F);
        mDataBinding.duration.setMaxWidth(maxTextWidth);
        // VIP entries draw the name in color hj, and all others use e3.
        mDataBinding.duration.setTextColor(getContext().getResources().getColor(
                item.isVip ? R.color.hj : R.color.e3));
        // The user's name goes into the view bound as duration, and the start time, formatted with
        // the short formatter, goes into the view bound as title.
        mDataBinding.duration.setText(item.user.getName());
        mDataBinding.title.setText(TimeUtils.formatChatTime(item.videoInfo.getVideoStartTime(), TimeUtils.shortFormatter));

        // Both listeners are replaced on every bind, so they capture the item now shown rather
        // than one bound earlier to this recycled view.
        mDataBinding.container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onMessageClickActionListener != null) {
                    // A click passes only the videoInfo, while the long press below passes the
                    // whole item plus the container as the popup's anchor.
                    onMessageClickActionListener.onItemClick(item.videoInfo);
                }
            }
        });
        mDataBinding.container.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onMessageClickActionListener != null) {
                    onMessageClickActionListener.showPopupMenu(item, mDataBinding.container);
                }
                // Returning true consumes the long press, so a normal click does not follow it.
                return true;
            }
        });

        // Only anchor accounts see the item's timestamp, written as a raw number into subtitle.
        if (AppInfoManager.isAnchor()) {
            long timestamp = item.timestamp;
            // A timestamp of 0 still shows "0"; any negative value hides the subtitle.
            mDataBinding.subtitle.setVisibility(timestamp >= 0 ? VISIBLE : GONE);
            if (timestamp >= 0) {
                mDataBinding.subtitle.setText(String.valueOf(timestamp));
            }

            // Types 1 and 2 show string gt followed by the clock-formatted gap between start and
            // end. Types 3 and 4 share string oc in color cf. Any other type leaves the time view
            // untouched, so it keeps the text of its last bind.
            switch (videoType) {
                case 1:
                case 2:
                    // The absolute value makes the order of the two times irrelevant; for example,
                    // start 4000 and end 1000 give 3000, the same as the reverse.
                    long duration = Math.abs(item.videoInfo.getVideoStartTime() - item.videoInfo.getVideoEndTime());
                    mDataBinding.time.setText(getContext().getResources().getString(R.string.gt) + TimeUtils.formatClock(duration));
                    mDataBinding.time.setTextColor(getContext().getResources().getColor(R.color.dy));
                    break;
                case 3:
                case 4:
                    mDataBinding.time.setText(getContext().getResources().getString(R.string.oc));
                    mDataBinding.time.setTextColor(getContext().getResources().getColor(R.color.cf));
                    break;
                default:
                    break;
            }
        } else {
            // For non-anchor accounts, types 1 and 2 match the anchor case, while types 3 and 4
            // get separate strings p8 and d_. All cases here use color dy.
            switch (videoType) {
                case 1:
                case 2:
                    long duration = Math.abs(item.videoInfo.getVideoStartTime() - item.videoInfo.getVideoEndTime());
                    mDataBinding.time.setText(getContext().getResources().getString(R.string.gt) + TimeUtils.formatClock(duration));
                    mDataBinding.time.setTextColor(getContext().getResources().getColor(R.color.dy));
                    break;
                case 3:
                    mDataBinding.time.setText(getContext().getResources().getString(R.string.p8));
                    mDataBinding.time.setTextColor(getContext().getResources().getColor(R.color.dy));
                    break;
                case 4:
                    mDataBinding.time.setText(getContext().getResources().getString(R.string.d_));
                    mDataBinding.time.setTextColor(getContext().getResources().getColor(R.color.dy));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Any exception from Glide while clearing the avatar is swallowed, so recycling a row does not
     * fail because of it.
     */
    void clearRequestInner() {
        try {
            Glide.with(mDataBinding.avatar.getContext()).clear(mDataBinding.avatar);
        } catch (Exception e) {
        }
    }
}
