/*
 * Abstract binding base that exposes a plain spacer View and a TextView of an inflated layout as
 * public final fields, which the subclass constructor sets once.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class SpacerTextBinding extends ViewDataBinding {
    public final View spacerView;
    public final TextView textView;

    protected SpacerTextBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    View spacerView, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.spacerView = spacerView;
        this.textView = textView;
    }
}
