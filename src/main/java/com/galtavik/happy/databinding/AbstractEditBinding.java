/*
 * Base binding for a layout with two edit fields, two icons and a hint label. It declares no
 * bindable variables and only keeps the views a subclass locates, so callers read and write those
 * widgets directly.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractEditBinding extends ViewDataBinding {
    public final EditText inputOne;
    public final EditText inputTwo;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final TextView hintText;

    protected AbstractEditBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , EditText inputOne
            , EditText inputTwo
            , ImageView iconOne
            , ImageView iconTwo
            , TextView hintText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.hintText = hintText;
    }
}
