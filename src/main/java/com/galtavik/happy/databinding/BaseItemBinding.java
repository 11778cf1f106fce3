/*
 * Holds the three views of an icon-and-label row for a concrete data binding subclass, which finds
 * them in the layout and hands them to this constructor.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

/**
 * A row with an icon and a label.
 */
public abstract class BaseItemBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final Space space;
    public final TextView labelText;

    /**
     * Each view is assigned once here in argument order and stays final; localFieldCount goes
     * straight to ViewDataBinding unchanged.
     */
    protected BaseItemBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount,
            ImageView iconImage,
            Space space,
            TextView labelText) {
        super(bindingComponent, _root, localFieldCount);
        this.iconImage = iconImage;
        this.space = space;
        this.labelText = labelText;
    }
}
