/*
 * Holds the views of a layout that pairs a ViewPager with a RecyclerView, an empty-state view, a
 * toolbar and a FrameLayout, as public final fields that callers reach directly. The subclass
 * constructor supplies each view from its mapped binding array, and this class keeps no variables.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.galtavik.happy.ui.widgets.EmptyView;
import com.galtavik.happy.ui.widgets.Toolbar;

public abstract class EmptyPagerBaseBinding extends ViewDataBinding {
    public final EmptyView emptyView;
    public final FrameLayout frameLayout;
    public final ViewPager pager;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    protected EmptyPagerBaseBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, EmptyView emptyView, RecyclerView recyclerView, FrameLayout frameLayout, ViewPager viewPager, Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.frameLayout = frameLayout;
        this.pager = viewPager;
        this.toolbar = toolbar;
    }
}
