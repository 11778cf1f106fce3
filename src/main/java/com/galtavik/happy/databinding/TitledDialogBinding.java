/*
 * An abstract binding for a two-button dialog: a title and a left and right button, all text
 * views.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * A dialog with a title and two buttons.
 */
public abstract class TitledDialogBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView leftButton;
    public final TextView rightButton;

    /**
     * The order is title, then left button, then right button; swapping the buttons would swap
     * their roles.
     */
    protected TitledDialogBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount,
            TextView titleView,
            TextView leftButton,
            TextView rightButton) {
        super(bindingComponent, _root, localFieldCount);
        this.titleView = titleView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }
}
