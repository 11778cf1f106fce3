/*
 * Abstract holder for a layout with a container and one text view, plus the text a subclass binds
 * through setText. TextUrlBinding writes it to textView.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class TextUrlBaseBinding extends ViewDataBinding {
    public final FrameLayout container;
    protected String text;
    public final TextView textView;

    protected TextUrlBaseBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, FrameLayout container, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.textView = textView;
    }

    public abstract void setText(String str);
}
