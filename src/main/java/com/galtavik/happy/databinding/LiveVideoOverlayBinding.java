/*
 * Keeps four view references of a video overlay layout, one image and three texts, for a concrete
 * subclass to fill in through the protected constructor; the remaining arguments go to
 * ViewDataBinding unchanged.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The overlay over a locked video: its cover, the price, and unlocking with coins or VIP.
 */
public abstract class LiveVideoOverlayBinding extends ViewDataBinding {
    public final ImageView coverImage;
    public final TextView priceText;
    public final TextView coinsButton;
    public final TextView vipButton;

    /**
     * Views are assigned in parameter order, so coinsButton and vipButton, both TextView, would
     * swap silently if a subclass passed them reversed.
     */
    protected LiveVideoOverlayBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount,
            ImageView coverImage,
            TextView priceText,
            TextView coinsButton,
            TextView vipButton) {
        super(bindingComponent, _root, localFieldCount);
        this.coverImage = coverImage;
        this.priceText = priceText;
        this.coinsButton = coinsButton;
        this.vipButton = vipButton;
    }
}
