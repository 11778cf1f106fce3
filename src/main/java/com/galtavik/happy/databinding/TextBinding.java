/*
 * Holds a LinearLayout container and the TextView inside it as public final fields. Both are set
 * once from views the subclass resolves and passes in.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class TextBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView textView;
    protected TextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout container, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.textView = textView;
    }
}
