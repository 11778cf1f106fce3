/*
 * Builds one recent-pay row by inflating a data-bound card layout into itself, then fills it from
 * a user card. VIP status sets the verified icon and the label color, and the country code
 * supplies both the name text and a flag image. A tap opens the user's detail screen and passes
 * along the source string given at construction.
 */
package com.galtavik.happy.module.recentpay.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.hoogo.hoogo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtavik.happy.databinding.AbstractUserCardBinding;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.mine.MiUserDetailActivity;
import com.galtavik.happy.module.mine.edit.CountryFlags;
import com.galtavik.happy.module.mine.edit.RegionCodes;
import com.galtavik.happy.support.mvvm.utility.ScreenSizeHelper;

public class RecentPayUserItemView extends FrameLayout {
    protected AbstractUserCardBinding mDataBinding;
    private String source;

    public RecentPayUserItemView(Context context, String source) {
        super(context);
        this.source = source;
        init();
    }

    private void init() {
        // A width of -1 is match-parent, and the height is taken from the screen helper's width
        // value.
        setLayoutParams(new SmartRefreshLayout.LayoutParams(-1,
                ScreenSizeHelper.getInstance().getWidth()));
        // Passing true for attachToRoot makes the inflated card a child of this frame, so the
        // frame itself is the row.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.gw, this, true);
    }

    public void bindData(final VCProto.UserVCard user) {
        mDataBinding.setUserVCard(user);
        mDataBinding.verifiedIcon.setVisibility(user.isVip ? VISIBLE : GONE);
        mDataBinding.gemsLabel
                .setTextColor(getContext().getResources()
                        .getColor(user.isVip ? R.color.hj : R.color.e3));

        String countryCode = user.countryCode;

        // The country name goes into the nick-name label and the flag into the avatar image, so
        // both come from the same code.
        String countryName = RegionCodes.getCountryName(countryCode);
        mDataBinding.nickNameLabel.setText(countryName);
        int flag = CountryFlags.getFlagResource(countryCode);
        mDataBinding.avatar.setImageResource(flag);

        // The listener is replaced on each bind, so a reused row always opens the user it
        // currently shows.
        mDataBinding.container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MiUserDetailActivity.startWithJid(getContext(), user.jid, source, null);
            }
        });
    }

    public void setTimeString(String time) {
        mDataBinding.ageLabel.setText(time);
    }
}
