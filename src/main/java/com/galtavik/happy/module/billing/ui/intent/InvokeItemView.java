/*
 * Shows one selectable payment option as a row of the invoke_item_layout, with a checkbox, an
 * icon, a bonus count and click handling. updateView rebinds the row to an item: it sets the
 * checked state, loads the icon from a URL through Glide when one is given, shows a bonus only
 * when it is positive, and always hides the badge and label. A tap on an unchecked row reports the
 * item to the SkuClickListener and then checks the box.
 */
package com.galtavik.happy.module.billing.ui.intent;

import com.galtavik.happy.databinding.InvokeItemLayoutBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hoogo.hoogo.R;
import com.galtavik.happy.ui.widgets.SkuClickListener;

import java.util.Locale;

public class InvokeItemView extends FrameLayout {

    private InvokeItemLayoutBinding dataBinding;
    private SkuClickListener<InvokeItem> itemClickListener;
    private boolean isVip;
    /**
     * Holds the Glide target of the last URL load so the next updateView can cancel it before
     * binding a new item.
     */
    private CustomTarget<Drawable> iconTarget;

    public InvokeItemView(Context context, SkuClickListener<InvokeItem> itemClickListener, boolean isVip) {
        super(context);

        this.isVip = isVip;
        this.itemClickListener = itemClickListener;

        // Full width and wrap-content height, so rows stack vertically in their parent.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT));

        //bind view
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.invoke_item_layout, this, true);
        dataBinding = (InvokeItemLayoutBinding) binding;
    }

    private void onItemSelected(InvokeItem item, View view) {
        // Tapping an already checked row does nothing; the row never unchecks itself, so the
        // caller must clear other selections through updateView.
        if (!dataBinding.checkBox.isChecked()) {
            itemClickListener.onItemClick(item);
            dataBinding.checkBox.setChecked(!dataBinding.checkBox.isChecked());
        }
    }

    public void updateView(InvokeItem item) {
        dataBinding.checkBox.setChecked(item.selected);

        // Clearing the earlier request keeps a slow load for a previous item from replacing this
        // item's icon.
        Glide.with(dataBinding.image).clear(iconTarget);
        if (!TextUtils.isEmpty(item.iconUrl)) {
            // The bundled icon shows as a placeholder until the URL load delivers its drawable.
            dataBinding.image.setImageResource(item.iconRes);

            RequestBuilder<Drawable> drawableM_2 = Glide.with(dataBinding.image)
                    .load(item.iconUrl);
            iconTarget = drawableM_2.into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    dataBinding.image.setImageDrawable(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        } else {
            dataBinding.image.setImageResource(item.iconRes);
        }

        // bonus
        if (item.bonusCoins > 0) {
            dataBinding.bonus.setText(String.format(Locale.US, "+%d", item.bonusCoins));
        }
        dataBinding.bonusContainer.setVisibility(item.bonusCoins > 0 ? View.VISIBLE : View.GONE);
        dataBinding.bonus.setVisibility(item.bonusCoins > 0 ? View.VISIBLE : View.GONE);

        // The listener is replaced on every update so a tap reports the item bound last.
        dataBinding.getRoot().setOnClickListener(v -> onItemSelected(item, v));

        dataBinding.badge.setVisibility(View.GONE);
        dataBinding.label.setVisibility(View.GONE);
    }
}
