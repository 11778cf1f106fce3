/*
 * Exposes a Button and a TextView of a bound layout as public final fields. The constructor fixes
 * both once the base ViewDataBinding has been built from the component, the root view and the
 * local field count.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class BaseButtonTextBinding extends ViewDataBinding {
    public final Button button;
    public final TextView textView;

    protected BaseButtonTextBinding(DataBindingComponent _bindingComponent, View _root,
                                    int _localFieldCount, Button button, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.textView = textView;
    }
}
