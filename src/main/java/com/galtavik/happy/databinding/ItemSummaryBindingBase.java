/*
 * An abstract data-binding base that exposes four TextViews (title, subtitle, value and action) as
 * public final fields. ItemSummaryBindingImpl finds the views in its layout and passes them in
 * with the root view.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class ItemSummaryBindingBase extends ViewDataBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    public final TextView actionView;

    protected ItemSummaryBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView titleView
            , TextView subtitleView
            , TextView valueView
            , TextView actionView
    ) {
        // The superclass takes the root view and the count of observed fields; the views are kept
        // only here.
        super(bindingComponent, root, localFieldCount);

        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.actionView = actionView;
    }

}
