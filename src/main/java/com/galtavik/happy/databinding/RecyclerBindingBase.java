/*
 * Base holding four views as public final fields: a LinearLayout container, a RecyclerView, a
 * TextView title and a plain View divider. The constructor stores each view exactly as passed and
 * forwards localFieldCount to ViewDataBinding. RecyclerBinding5 supplies the views from its
 * mapBindings slots.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class RecyclerBindingBase extends ViewDataBinding{

    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final TextView title;
    public final View divider;

    protected RecyclerBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout container
            , RecyclerView recyclerView
            , TextView title
            , View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.title = title;
        this.divider = divider;
    }

}
