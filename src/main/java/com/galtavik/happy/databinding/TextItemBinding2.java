/*
 * Holds one text view and a protected text variable for a binding subclass. It adds no setter or
 * binding logic.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class TextItemBinding2 extends ViewDataBinding {
    /**
     * Protected so a subclass can store and read the bound text when it binds.
     */
    protected String mText;
    public final TextView textView;


    protected TextItemBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
