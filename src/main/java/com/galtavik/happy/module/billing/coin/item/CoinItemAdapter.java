/*
 * Binds PaymentChannel items into RecyclerView rows. bindItem sets the row background, label and
 * icon from the channel's resource fields and sends row taps to the ItemClickListener given to the
 * constructor. Each bind replaces the click listener, so a recycled row reports only the channel
 * from its latest bind.
 */
package com.galtavik.happy.module.billing.coin.item;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.BaseItemBinding;
import com.galtavik.happy.module.billing.coin.PaymentChannel;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.ui.widgets.adapter.binding.BaseBindingItem;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;

public final class CoinItemAdapter extends BaseBindingItem {
    ItemClickListener<PaymentChannel> clickListener;

    public CoinItemAdapter(ItemClickListener<PaymentChannel> listener) {
        this.clickListener = listener;
    }

    /**
     * Both bind paths go through bindItem, so the RecyclerView path and the direct path bind the
     * same way; items must be PaymentChannel or the cast throws.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindItem((BindingViewHolder) holder, (PaymentChannel) item);
    }

    @Override
    public final void bind(BindingViewHolder holder, Object item) {
        bindItem(holder, (PaymentChannel) item);
    }

    private void bindItem(BindingViewHolder<BaseItemBinding> holder, PaymentChannel channel) {
        // The base binding runs first, and the explicit settings below are applied after it.
        super.bind(holder, channel);
        BaseItemBinding binding = holder.binding;
        // The background drawable is loaded through the application's resources rather than the
        // row's context, using the channel's backgroundRes id.
        binding.getRoot().setBackground(MiApp.getInstance().getResources().getDrawable(channel.backgroundRes));
        binding.labelText.setText(channel.label);
        binding.iconImage.setImageResource(channel.iconRes);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener, taps do nothing instead of failing.
                if (clickListener != null) {
                    clickListener.onItemClick(channel);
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
        return R.layout.hl;
    }

}
