/*
 * Stores a LinearLayout and a TextView from a label layout as final fields, set once in the
 * constructor from views a subclass supplies.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AbstractLabelBinding extends ViewDataBinding {
    /**
     * The container comes first, then the label.
     */
    protected AbstractLabelBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout linearLayout
            , TextView label
    ) {
        super( bindingComponent, root, localFieldCount);

        this.container = linearLayout;
        this.label = label;
    }

    // views
    public final LinearLayout container;
    public final TextView label;
}
