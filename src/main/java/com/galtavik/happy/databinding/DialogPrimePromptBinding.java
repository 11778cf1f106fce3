/*
 * Stores the prime offer dialog's close icon, pulse view, upgrade button and dismiss button as
 * final fields, which a data binding subclass fills in that argument order.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The dialog that offers prime.
 */
public abstract class DialogPrimePromptBinding extends ViewDataBinding {
    public final ImageView closeButton;
    /**
     * Typed as a plain View, so any view class in the layout fits, but callers need a cast to
     * reach widget-specific methods.
     */
    public final View pulseView;
    public final TextView upgradeButton;
    public final TextView dismissButton;

    protected DialogPrimePromptBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount,
            ImageView closeButton,
            View pulseView,
            TextView upgradeButton,
            TextView dismissButton) {
        super(bindingComponent, _root, localFieldCount);
        this.closeButton = closeButton;
        this.pulseView = pulseView;
        this.upgradeButton = upgradeButton;
        this.dismissButton = dismissButton;
    }
}
