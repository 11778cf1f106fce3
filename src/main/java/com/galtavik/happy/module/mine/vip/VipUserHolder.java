/*
 * Binds one VipUser row: name, avatar, VIP badge and remaining coins, and opens the user's detail
 * screen on tap. The source string given to the constructor is passed on to that screen.
 */
package com.galtavik.happy.module.mine.vip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.weldania.core.dao.User;

import com.hoogo.hoogo.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.model.VipUser;
import com.galtavik.happy.module.mine.MiUserDetailActivity;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerViewHolder;
import com.galtavik.happy.utility.ImageLoader;
import com.galtavik.happy.utility.UIHelper;

public final class VipUserHolder extends OneRecyclerViewHolder {
    /**
     * Passed to MiUserDetailActivity on each tap.
     */
    String source;

    @Override
    public final void bind(int position, Object item) {
        VipUser vipUser = (VipUser) item;
        final User chatUser = vipUser.getUser();
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                MiUserDetailActivity.startWithProfile(itemView.getContext(), UserProfile.convert(chatUser), source,
                        UIHelper.getRoot(itemView.getContext()));
            }
        });
        TextView nameTv = (TextView) itemView.findViewById(R.id.a2s);
        nameTv.setText(chatUser.getName());

        ImageLoader.loadImage((ImageView) itemView.findViewById(R.id.n9), chatUser.getAvatarURL());

        ImageView lv = (ImageView) itemView.findViewById(R.id.o9);
        // Visibility is set both ways because holders are reused across rows.
        lv.setVisibility(vipUser.isVip() ? View.VISIBLE : View.GONE);

        TextView coinsTv = (TextView) itemView.findViewById(R.id.a1f);
        // A negative count hides the coins text; zero shows "0".
        coinsTv.setVisibility(vipUser.getRetainCoins() >= 0 ? View.VISIBLE : View.GONE);
        if (vipUser.getRetainCoins() >= 0)
            coinsTv.setText(String.valueOf(vipUser.getRetainCoins()));
    }

    public VipUserHolder(ViewGroup parent, String source) {
        super(parent, R.layout.gg);
        this.source = source;
    }
}
