/*
 * Renders one subscription SKU from a VipSelection through data binding, adds a period title, and
 * routes clicks to a SubscribeListener. Only selected items get click handlers. Unselected ones
 * get a disabled months button with a separate background. SKUs of 1200 months or more keep
 * whatever title the binding sets.
 */
package com.galtavik.happy.module.billing.vip.item;

import android.content.Context;

import com.hoogo.hoogo.R;
import com.galtavik.happy.databinding.SkuItemBaseBinding2;
import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.module.billing.vip.BaseView;
import com.galtavik.happy.module.billing.vip.VipSelection;
import com.galtavik.happy.module.live.LiveHelper;

public class PriceView extends BaseView<SkuItemBaseBinding2, VipSelection> {

    /**
     * SKUs at or above this month count skip the title rewrite below.
     */
    private static final int LIFETIME_VIP_MONTH = 1200;

    private SubscribeListener subscribeClickListener;

    public PriceView(Context context, SubscribeListener subscribeClickListener) {
        super(context);
        this.subscribeClickListener = subscribeClickListener;
    }

    @Override
    public void bindData(VipSelection data) {
        final SkuItem sku = data.sku;
        mDataBinding.setSkuItem(sku);
        // Applies the binding immediately, so its values are in place before the explicit setters
        // below run.
        mDataBinding.executePendingBindings();

        final boolean selected = data.selected;

        // Unselected items get a null listener, so the months button only subscribes when
        // selected.
        mDataBinding.monthsText.setOnClickListener(selected ? view -> {
            if (subscribeClickListener != null) {
                subscribeClickListener.onSubscribe(sku);
            }
        } : null);
        if (selected) {
            mDataBinding.monthsText.setEnabled(true);
            mDataBinding.monthsText.setTextColor(getResources().getColor(R.color.h9));
            mDataBinding.getRoot().setOnClickListener(view -> {
                if (subscribeClickListener != null) {
                    subscribeClickListener.onSubscribe(sku);
                }
            });
        } else {
            mDataBinding.monthsText.setEnabled(false);
            mDataBinding.monthsText.setBackground(getResources().getDrawable(R.drawable.fq));
            mDataBinding.monthsText.setTextColor(
                    getContext().getResources().getColor(R.color.h9));
        }

        // For example, 6 months gives the SKU title, a space and the plural resource; 1 month uses
        // the singular resource.
        if (sku.getMonths() < LIFETIME_VIP_MONTH) {
            final StringBuilder title = new StringBuilder(LiveHelper.getSkuTitle(sku));
            title.append(" ");
            title.append(sku.getMonths() > 1 ? getResources().getString(R.string.y9)
                    : getResources().getString(R.string.od));
            mDataBinding.titleText.setText(title.toString());
        }
        // 显示flag图片
        mDataBinding.flagView.setSkuItem(sku);

    }

    @Override
    public int getBindLayout() {
        return R.layout.lw;
    }

    @Override
    public void init() {

    }
}
