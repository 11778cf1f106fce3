/*
 * An abstract data-binding base that exposes three TextViews (title, subtitle and value) as public
 * final fields. SummaryBinding supplies them after finding them by id in its inflated layout.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class SummaryBindingBase extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;

    protected SummaryBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView titleView
            , TextView subtitleView
            , TextView valueView
    ) {
        // The superclass constructor takes the root view and field count; the three TextViews are
        // assigned afterwards.
        super(bindingComponent, root, localFieldCount);

        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

}
