/*
 * Binds CoinBanner items into RecyclerView rows. Both bind entry points cast the item and go
 * through bindItem. bindItem runs the base binding, then sets the right image's visibility, the
 * left image's background and the label, and forwards row taps to the ItemClickListener passed to
 * the constructor.
 */
package com.galtavik.happy.module.billing.coin.item;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.ImageTextBinding2;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.ui.widgets.adapter.binding.BaseBindingItem;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;

public final class CoinBannerAdapter extends BaseBindingItem {
    ItemClickListener<CoinBanner> clickListener;

    public CoinBannerAdapter(ItemClickListener<CoinBanner> listener) {
        this.clickListener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // Items must be CoinBanner and holders BindingViewHolder, or these casts throw
        // ClassCastException.
        bindItem((BindingViewHolder) holder, (CoinBanner) item);
    }

    @Override
    public final void bind(BindingViewHolder holder, Object item) {
        bindItem(holder, (CoinBanner) item);
    }

    private void bindItem(BindingViewHolder<ImageTextBinding2> holder, final CoinBanner banner) {
        // The base binding runs first, so the view settings below are applied after it.
        super.bind(holder, banner);
        ImageTextBinding2 binding = holder.binding;
        binding.rightImage.setVisibility(banner.visible ? View.VISIBLE : View.GONE);
        binding.leftImage.setBackgroundResource(banner.backgroundRes);
        binding.labelText.setText(banner.label);
        // Each bind replaces the previous click listener, so a recycled row always reports the
        // banner it was last bound to. With a null listener, taps are ignored.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onItemClick(banner);
                }
            }
        });
    }


    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ip;
    }

}
