package com.galtavik.happy.module.billing.ui.coin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import bindings.SkuItemFlagBinding;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.utility.LayoutUtils;

/**
 * Corner flag on a SKU item, rotated 20 degrees. The tilt direction flips in right-to-left
 * layouts.
 */
public class SkuItemFlagView extends FrameLayout {

    private SkuItemFlagBinding mFlagViewBinding;

    public SkuItemFlagView(Context context) {
        this(context, null);
    }

    public SkuItemFlagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The frame draws nothing itself; only its inflated children draw.
        setWillNotDraw(true);
        mFlagViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.skuitem_flag_view, this, true);
    }

    public void setSkuItem(SkuItem skuItem) {
        // A discount of 0 hides the flag, and -1 shows "best offer". Any other value is a fraction
        // shown as a percentage, for example 0.25 shows "25%". The float is compared exactly, so
        // only the exact values 0 and -1 select the first two cases.
        float discount = skuItem.getDiscount();
        if (discount == 0) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        if (discount == -1) {
            mFlagViewBinding.tvSave.setVisibility(GONE);
            mFlagViewBinding.tvDiscount.setVisibility(GONE);
            mFlagViewBinding.tvBestOffer.setVisibility(VISIBLE);
            mFlagViewBinding.flagContainer.setBackgroundResource(R.drawable.get_coins_best_offer_sgin);
        } else {
            mFlagViewBinding.flagContainer.setBackgroundResource(R.drawable.get_coins_save_sgin);
            mFlagViewBinding.tvSave.setVisibility(VISIBLE);
            mFlagViewBinding.tvDiscount.setVisibility(VISIBLE);
            mFlagViewBinding.tvBestOffer.setVisibility(GONE);
            // The cast truncates, so 0.333 shows "33%" and 0.999 shows "99%".
            mFlagViewBinding.tvDiscount.setText(((int) (discount * 100)) + "%");
        }
        if (LayoutUtils.isRtl()) {
            setRotation(20);
        } else {
            setRotation(-20);
        }
    }
}
