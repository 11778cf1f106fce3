/*
 * Declares the view holder for a labelled container. A protected String slot holds the text, which
 * the subclass fills through setText and writes into the label view when binding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class TextValueBinding extends ViewDataBinding {
    /**
     * Null until setText is called; binding passes it to the label as it stands.
     */
    protected String text;
    public final FrameLayout container;
    public final TextView label;

    protected TextValueBinding(DataBindingComponent component, View view, int localFieldCount, FrameLayout container, TextView label) {
        super(component, view, localFieldCount);
        this.container = container;
        this.label = label;
    }

    public abstract void setText(String str);
}
