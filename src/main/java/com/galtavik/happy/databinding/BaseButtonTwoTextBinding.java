/*
 * Exposes one Button and two TextViews of a bound layout as public final fields. The constructor
 * passes the component, root and local field count up to ViewDataBinding, then keeps each view in
 * parameter order. The subclass decides which found view becomes first or second by the argument
 * order it uses.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class BaseButtonTwoTextBinding extends ViewDataBinding {
    public final Button button;
    public final TextView firstTextView;
    public final TextView secondTextView;

    protected BaseButtonTwoTextBinding(DataBindingComponent _bindingComponent, View _root,
                                       int _localFieldCount, Button button, TextView firstTextView,
                                       TextView secondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }
}
