/*
 * Binds one anchor entry into a list card of fixed width: it sizes the item root and inner card,
 * points the card click at the current anchor, and fills the avatar, name, flag, country, count
 * and VIP badge from the anchor's user. Both binding entry points funnel into bindUser, which runs
 * the base binding first and then applies its own sizing and content on top.
 */
package com.galtavik.happy.module.live.fragment;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import co.weldania.core.dao.User;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.CardBindingBase2;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.discovery.model.AnchorInfo;
import com.galtavik.happy.module.mine.edit.CountryFlags;
import com.galtavik.happy.module.mine.edit.RegionCodes;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.ui.widgets.adapter.binding.BaseBindingItem;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;
import com.galtavik.happy.utility.ImageLoader;

/**
 * Both overrides cast the bound object to AnchorInfo, so only AnchorInfo items may be handed to
 * this binder, or the cast throws ClassCastException.
 */
final class CloudAnchorViewBinder extends BaseBindingItem {
    /**
     * Width applied to every item root and card; the card height is derived from it in bindUser.
     */
    private int itemWidth;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder pHolder, Object pO) {
        bindUser((BindingViewHolder) pHolder, (AnchorInfo) pO);
    }

    @Override
    public final void bind(BindingViewHolder binding, Object bean) {
        bindUser(binding, (AnchorInfo) bean);
    }

    /**
     * May be null, in which case card clicks do nothing.
     */
    ItemClickListener<AnchorInfo> listener;

    public CloudAnchorViewBinder(int itemWidth, ItemClickListener<AnchorInfo> listener) {
        this.itemWidth = itemWidth;
        this.listener = listener;
    }

    private void bindUser(BindingViewHolder<CardBindingBase2> binding, final AnchorInfo anchor) {
        super.bind(binding, anchor);
        CardBindingBase2 b = binding.binding;


        // Existing params are reused so that only the width changes and other fields such as
        // margins survive; new params with wrap-content height are created only when the root has
        // none yet.
        RecyclerView.LayoutParams clp = (RecyclerView.LayoutParams) b.getRoot().getLayoutParams();
        if (clp == null) {
            clp = new RecyclerView.LayoutParams(itemWidth, RecyclerView.LayoutParams.WRAP_CONTENT);
        } else {
            clp.width = itemWidth;
        }
        b.getRoot().setLayoutParams(clp);


        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) b.card.getLayoutParams();
        if (lp == null) {
            // Card height is the width times 1.147, truncated: an itemWidth of 300 gives 344.1,
            // stored as 344.
            lp = new RelativeLayout.LayoutParams(itemWidth, (int) (itemWidth * 1.147));
        } else {
            lp.width = itemWidth;
            lp.height = (int) (itemWidth * 1.147);
        }
        b.card.setLayoutParams(lp);


        // The click listener is replaced on every bind because holders are recycled; it captures
        // this anchor, so a reused card reports the anchor it currently shows.
        b.frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(anchor);
                }
            }
        });

        User user = anchor.user;
        // Recycled holders still show the previous row, so every field is cleared and the VIP
        // badge hidden; the count is still shown, and the early return leaves textFive's drawable
        // as last set.
        if (null == user) {
            b.imageOne.setImageDrawable(null);
            b.textOne.setText("");
            b.imageTwo.setImageDrawable(null);
            b.textThree.setText("");
            b.textTwo.setText(String.valueOf(anchor.count));
            b.imageThree.setVisibility(View.GONE);
            return;
        }
        // The first album entry is used when the album list is non-empty; otherwise the avatar URL
        // is used.
        ImageLoader.loadImageIfNotEmpty(b.imageOne,
                user == null ? ""
                : user.getAlbums() != null && user.getAlbums().size() > 0 ? user.getAlbums().get(0)
                : user.getAvatarURL());
        // String.valueOf renders a null name as the text "null".
        b.textOne.setText(String.valueOf(user.getName()));
        b.imageTwo.setImageResource(CountryFlags.getFlagRes(user.getCountryCode()));
        b.textThree.setText(RegionCodes.getCountryName(user.getCountryCode()));
        b.textTwo.setText(String.valueOf(anchor.count));

        // The superstar flag decides both the VIP badge and which drawable textFive gets.
        boolean vip = AccountManager.isPositiveValue(anchor.superstar);

        Resources resources = b.imageThree.getResources();
        b.imageThree.setVisibility(vip ? View.VISIBLE : View.GONE);

        // setCompoundDrawables draws with the drawable's own bounds and does not size it, so the
        // bounds are set to a 21dp square first; without them the icon would not show at the
        // intended size.
        Drawable d = resources.getDrawable(vip ? R.drawable.vb : R.drawable.v9);
        int dimen = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(21.f);
        d.setBounds(0, 0, dimen, dimen);
        b.textFive.setCompoundDrawables(d, null, null, null);

    }


    @Override
    public final int getLayoutId() {
        return R.layout.la;
    }

    @Override
    public final int getVariableId() {
        return 0;
    }



}
