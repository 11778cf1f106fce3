/*
 * Holds a two-text row: a LinearLayout root with a label TextView and a value TextView, each set
 * once by the constructor.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ItemRowBaseBinding extends ViewDataBinding {
    public final TextView label;
    public final LinearLayout root;
    public final TextView value;

    /**
     * root2 is the row layout, stored in the root field; root is the view handed to
     * ViewDataBinding.
     */
    protected ItemRowBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout root2, TextView label, TextView value) {
        super(bindingComponent, root, localFieldCount);
        this.root = root2;
        this.label = label;
        this.value = value;
    }
}
