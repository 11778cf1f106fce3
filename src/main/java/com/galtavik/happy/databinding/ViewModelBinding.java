/*
 * Exposes a FrameLayout container and declares abstract setters for an int index, an int count and
 * a boolean selected state. Protected fields of matching names and types are available to
 * subclasses.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

public abstract class ViewModelBinding extends ViewDataBinding {
    protected int mCount;
    protected int mIndex;
    protected boolean mSelected;
    public final FrameLayout container;
    protected ViewModelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
    public abstract void setIndex(int Index);
    /** The size of the item's button, in pixels. */
    public abstract void setCount(int Count);
    public abstract void setSelected(boolean selected);
}
