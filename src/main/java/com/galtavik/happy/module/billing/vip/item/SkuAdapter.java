/*
 * Binds a SkuItem into a RecyclerView row of a VIP price list and enables purchase clicks only
 * when the row qualifies. Both onBindViewHolder and bind lead to bindSkuItem. It runs the base
 * binding, fills the price, title and period text, then decides enablement. That decision uses the
 * SKU's purchase record, the month count from the provider, and the account's lifetime VIP flag.
 */
package com.galtavik.happy.module.billing.vip.item;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hoogo.hoogo.R;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.databinding.AbstractSkuPriceBinding;
import com.galtavik.happy.module.account.AccountManager;
import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.module.billing.vip.VipSkuAdapter;
import com.galtavik.happy.module.live.LiveHelper;
import com.galtavik.happy.ui.widgets.ItemClickListener;
import com.galtavik.happy.ui.widgets.adapter.binding.BaseBindingItem;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;

public class SkuAdapter extends BaseBindingItem {

    private ItemClickListener<SkuItem> onItemClickListener;
    /**
     * Supplies the month count already purchased; only SKUs with strictly more months are offered.
     */
    private VipSkuAdapter.PurchasedMonthProvider purchaseState;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // Casts assume every item bound here is a SkuItem and every holder a BindingViewHolder.
        bindSkuItem((BindingViewHolder) holder, (SkuItem) item);
    }

    @Override
    public final void bind(BindingViewHolder holder, Object item) {
        bindSkuItem(holder, (SkuItem) item);
    }

    public SkuAdapter(ItemClickListener<SkuItem> onItemClickListener, VipSkuAdapter.PurchasedMonthProvider purchaseState) {
        this.onItemClickListener = onItemClickListener;
        this.purchaseState = purchaseState;
    }

    private void bindSkuItem(BindingViewHolder<AbstractSkuPriceBinding> holder, final SkuItem sku) {
        // The base binding runs first, so the values set below are the final ones.
        super.bind(holder, sku);
        AbstractSkuPriceBinding binding = holder.binding;
        binding.description.setText(sku.getPrice());
        binding.badge.setText(LiveHelper.getSkuTitle(sku));
        binding.price.setText(sku.getMonths() > 1 ? R.string.y9 : R.string.od);

        // 可以订阅的条件：1、没有购买记录；2、月份数要大于已订阅的
        // 首先不能是永久VIP
        boolean enable = sku.getPurchase() == null && sku.getMonths() > purchaseState.getPurchasedMonth();
        // For example, with 3 months purchased, a 6-month SKU with no purchase record is enabled,
        // but a 3-month one is not. A lifetime VIP account disables every row regardless.
        enable = !AccountManager.getInstance().isLifetimeVip() && enable;

        binding.description.setEnabled(enable);
        // Both the row and the description report the same SKU, so either tap starts the purchase.
        if (enable) {
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(sku);
                    }
                }
            });
            binding.description.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(sku);
                    }
                }
            });
        } else {
            // Listeners are cleared on disable so a reused row from an enabled SKU stops reporting
            // clicks.
            binding.getRoot().setOnClickListener(null);
            binding.description.setOnClickListener(null);
            binding.description.setTextColor(MiApp.getInstance().getResources().getColor(R.color.cx));
        }

        // Lifetime SKUs (1200 months or more) hide the badge and period text and show the name
        // view instead.
        if (sku.getMonths() >= 1200) {
            binding.badge.setVisibility(View.GONE);
            binding.price.setVisibility(View.GONE);
            binding.name.setVisibility(View.VISIBLE);
        }

        binding.skuFlag.setSkuItem(sku);
    }
    @Override
    public int getLayoutId() {
        return R.layout.le;
    }

    @Override
    public int getVariableId() {
        return 0;
    }
}
