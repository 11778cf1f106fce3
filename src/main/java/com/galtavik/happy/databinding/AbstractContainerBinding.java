/*
 * Exposes the single LinearLayout of a container layout as a final field, set once from the view a
 * subclass passes in.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

public abstract class AbstractContainerBinding extends ViewDataBinding {
    protected AbstractContainerBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout linearLayout
    ) {
        super( bindingComponent, root, localFieldCount);

        this.container = linearLayout;
    }

    // views
    public final LinearLayout container;
}
