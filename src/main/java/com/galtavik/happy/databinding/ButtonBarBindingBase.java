/*
 * An abstract data-binding base that exposes two Buttons and a TextView as public final fields, so
 * callers reach those views without looking them up. A subclass constructor supplies the views,
 * together with the root view and a local field count for the superclass.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class ButtonBarBindingBase extends ViewDataBinding {

    public final Button leftButton;
    public final TextView messageView;
    public final Button rightButton;

    protected ButtonBarBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, Button leftButton
            , TextView messageView
            , Button rightButton
    ) {
        super(bindingComponent, root, localFieldCount);

        this.leftButton = leftButton;
        this.messageView = messageView;
        this.rightButton = rightButton;
    }

}
