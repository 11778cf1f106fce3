/*
 * Holds the action button, card view and title text of a bound layout as final fields fixed at
 * construction, plus a protected resource-id variable for subclasses.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class CardButtonBinding2 extends ViewDataBinding {
    public final Button actionButton;
    public final CardView cardView;
    public final TextView titleText;
    protected int resId;

    /**
     * n goes unchanged to ViewDataBinding as its count of observed local fields.
     */
    protected CardButtonBinding2(final DataBindingComponent dataBindingComponent, final View view, final int n, final Button actionButton, final CardView cardView, final TextView titleText) {
        super(dataBindingComponent, view, n);
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.titleText = titleText;
    }
}
