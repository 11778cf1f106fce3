/*
 * An abstract binding for a benefit row that exposes its icon and two text views as public fields;
 * a concrete layout binding passes them in.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A prime benefit row.
 */
public abstract class PrimeBenefitItemBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView descriptionText;

    /**
     * The views are stored positionally as icon, title, description, so a subclass must pass them
     * in that order.
     */
    protected PrimeBenefitItemBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount,
            ImageView iconImage,
            TextView titleText,
            TextView descriptionText) {
        super(bindingComponent, _root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
}
