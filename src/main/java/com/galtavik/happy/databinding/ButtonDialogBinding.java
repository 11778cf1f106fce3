/*
 * Stores the positive and negative buttons of a two-button dialog for a data binding subclass,
 * which supplies them in that order.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * A dialog with a positive and a negative button.
 */
public abstract class ButtonDialogBinding extends ViewDataBinding {
    public final TextView positiveButton;
    public final TextView negativeButton;

    /**
     * Both buttons are fixed after construction; swapping the two arguments would wire each field
     * to the other button.
     */
    protected ButtonDialogBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount,
            TextView positiveButton,
            TextView negativeButton) {
        super(bindingComponent, _root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }
}
