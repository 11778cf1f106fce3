/*
 * Base binding for a card layout holding a button and two text views. It declares no bindable
 * variables, so a subclass only locates the views and passes them to this constructor, which keeps
 * them as public final references.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class AbstractCardButtonBinding extends ViewDataBinding {
    public final Button button;
    public final CardView card;
    public final TextView titleText;
    public final TextView subtitleText;

    protected AbstractCardButtonBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button button
            , CardView card
            , TextView titleText
            , TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
