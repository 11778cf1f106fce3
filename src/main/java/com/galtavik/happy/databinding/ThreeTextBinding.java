/*
 * Abstract binding base exposing three TextViews of an inflated layout as public final fields,
 * assigned once by the subclass constructor. Two of them are named as buttons but typed as
 * TextView.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class ThreeTextBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView confirmButton;
    public final TextView closeButton;

    protected ThreeTextBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   TextView titleText, TextView confirmButton, TextView closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
    }
}
