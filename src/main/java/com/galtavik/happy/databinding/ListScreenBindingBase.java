/*
 * An abstract data-binding base that exposes the list screen's eleven views as public final
 * fields. ListScreenBinding finds each view by id and passes them all through this constructor, in
 * the parameter order declared here, together with the root view.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

public abstract class ListScreenBindingBase extends ViewDataBinding {

    /**
     * An inner RelativeLayout passed in by the subclass, separate from the root view given to the
     * superclass.
     */
    public final RelativeLayout rootLayout;
    public final RecyclerView topRecycler;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final ProgressBar leftProgress;
    public final ProgressBar rightProgress;
    public final RecyclerView bottomRecycler;
    public final FrameLayout container;
    public final TextView titleView;
    public final TextView emptyView;
    public final ViewSwitcher switcher;

    protected ListScreenBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout
            , RecyclerView topRecycler
            , ImageView leftImage
            , ImageView rightImage
            , ProgressBar leftProgress
            , ProgressBar rightProgress
            , RecyclerView bottomRecycler
            , FrameLayout container
            , TextView titleView
            , TextView emptyView
            , ViewSwitcher switcher
    ) {
        // The superclass receives only the root view and field count. The eleven views are stored
        // after it returns and never change.
        super(bindingComponent, root, localFieldCount);

        this.rootLayout = rootLayout;
        this.topRecycler = topRecycler;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.leftProgress = leftProgress;
        this.rightProgress = rightProgress;
        this.bottomRecycler = bottomRecycler;
        this.container = container;
        this.titleView = titleView;
        this.emptyView = emptyView;
        this.switcher = switcher;
    }

}
