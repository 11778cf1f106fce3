/*
 * An abstract data-binding base that exposes a title TextView, an ImageView, a RecyclerView and a
 * footer TextView as public final fields. FeedItemBinding finds these views and passes them in
 * with the root view.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class FeedItemBindingBase extends ViewDataBinding {

    public final TextView titleView;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView footerView;

    protected FeedItemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView titleView
            , ImageView imageView
            , RecyclerView recyclerView
            , TextView footerView
    ) {
        // The superclass constructor runs first. The four view references are assigned afterwards
        // and never change.
        super(bindingComponent, root, localFieldCount);

        this.titleView = titleView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.footerView = footerView;
    }

}
