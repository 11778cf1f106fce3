/*
 * Declares the view holder for a layout with a single text view, exposed as a public field that a
 * subclass fills from the inflated layout.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class TextItemBinding extends ViewDataBinding {
    public final TextView text;

    protected TextItemBinding(DataBindingComponent component, View view, int localFieldCount, TextView text) {
        super(component, view, localFieldCount);
        this.text = text;
    }
}
