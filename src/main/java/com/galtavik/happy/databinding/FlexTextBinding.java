/*
 * Holds a FlexboxLayout and three TextViews of one layout as final fields, assigned once when a
 * subclass passes in the resolved views. The constructor forwards _localFieldCount to
 * ViewDataBinding and stores each view unchanged.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

public abstract class FlexTextBinding extends ViewDataBinding {

    public final FlexboxLayout flexLayout;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView detailView;

    protected FlexTextBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            FlexboxLayout flexLayout, TextView titleView, TextView subtitleView,
            TextView detailView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flexLayout = flexLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }

}
