/*
 * Abstract binding base that keeps the five views of the sticker unlock bar as public final
 * fields. A subclass maps the inflated layout and passes each view to the constructor, which
 * stores them after the ViewDataBinding base is set up.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The bar that unlocks a paid sticker category.
 */
public abstract class EmojiUnlockBinding extends ViewDataBinding {
    public final FrameLayout root;
    public final View unlockOverlay;
    public final TextView priceText;
    public final TextView unlockButton;
    public final TextView purchasedLabel;

    /**
     * The order of the parameters decides which view lands in which field, so a subclass must pass
     * them in this exact order.
     */
    protected EmojiUnlockBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount,
            FrameLayout root,
            View unlockOverlay,
            TextView priceText,
            TextView unlockButton,
            TextView purchasedLabel) {
        super(bindingComponent, _root, localFieldCount);
        this.root = root;
        this.unlockOverlay = unlockOverlay;
        this.priceText = priceText;
        this.unlockButton = unlockButton;
        this.purchasedLabel = purchasedLabel;
    }
}
