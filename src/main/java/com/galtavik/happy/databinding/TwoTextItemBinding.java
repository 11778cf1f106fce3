/*
 * Holds a title and a subtitle TextView of one layout as public final fields, set once from views
 * a subclass resolves; TwoTextLinearBindingImpl is one such subclass.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class TwoTextItemBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    protected TwoTextItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
