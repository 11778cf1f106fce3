/*
 * Holds the single Button of a bound layout as a public final field. The constructor sets it once,
 * after the base ViewDataBinding has taken the component, the root view and the local field count.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

public abstract class BaseButtonBinding extends ViewDataBinding {
    public final Button button;

    protected BaseButtonBinding(DataBindingComponent _bindingComponent, View _root,
                                int _localFieldCount, Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
}
