/*
 * Shows a tilted discount badge for a purchasable item. The three public setters take a SkuItem, a
 * PTMPyInfo or a GPInfo, and each passes its discount value to the private setDiscount.
 * setDiscount then hides the whole view, shows a best-offer badge, or shows a save badge with a
 * percentage.
 */
package com.galtavik.happy.module.billing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hoogo.hoogo.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.bi.SkuItem;
import com.galtavik.happy.utility.LayoutUtils;

public class SkuItemFlagView extends FrameLayout {

    private final View flagContainer;
    private final TextView tvSave, tvDiscount, tvBestOffer;

    public SkuItemFlagView(Context context) {
        this(context, null);
    }

    public SkuItemFlagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The container draws nothing itself; only the inflated children render, so Android can
        // skip this view's own draw pass.
        setWillNotDraw(true);
        LayoutInflater.from(context).inflate(R.layout.skuitem_flag_view, this, true);
        flagContainer = findViewById(R.id.flag_container);
        tvSave = findViewById(R.id.tv_save);
        tvDiscount = findViewById(R.id.tv_discount);
        tvBestOffer = findViewById(R.id.tv_best_offer);
    }

    public void setSkuItem(SkuItem skuItem) {
        setDiscount(skuItem.getDiscount());
    }

    public void setPayTMItem(VCProto.PTMPyInfo info) {
        setDiscount(info.discount);
    }

    public void setPayTMItem(VCProto.GPInfo info) {
        setDiscount(info.discount);
    }

    /**
     * The discount value selects the mode: 0 hides the badge, -1 shows the best-offer badge, and
     * any other value is a fraction shown as a truncated percent. For example, 0.25 gives "25%"
     * and 0.333 gives "33%".
     */
    private void setDiscount(float discount) {
        // Returning here skips the rotation below, so a hidden badge keeps whatever rotation it
        // had before.
        if (discount == 0) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        if (discount == -1) {
            tvSave.setVisibility(GONE);
            tvDiscount.setVisibility(GONE);
            tvBestOffer.setVisibility(VISIBLE);
            flagContainer.setBackgroundResource(R.drawable.get_coins_best_offer_sgin);
        } else {
            flagContainer.setBackgroundResource(R.drawable.get_coins_save_sgin);
            tvSave.setVisibility(VISIBLE);
            tvDiscount.setVisibility(VISIBLE);
            tvBestOffer.setVisibility(GONE);
            tvDiscount.setText(((int) (discount * 100)) + "%");
        }
        // The tilt is mirrored for right-to-left layouts: +20 degrees there and -20 degrees
        // otherwise.
        if (LayoutUtils.isRtl()) {
            setRotation(20);
        } else {
            setRotation(-20);
        }
    }
}
