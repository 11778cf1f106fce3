/*
 * Base binding for a tabbed discovery screen: it keeps the frame container, coordinator root,
 * TabLayout and RtlViewPager as final fields set once in the constructor, and declares the title
 * and DiscoveryFragment view-model variables that a concrete subclass stores.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;

import com.galtavik.happy.module.discovery.DiscoveryFragment;
import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

public abstract class DiscoveryTabsBaseBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final CoordinatorLayout coordinator;
    public final TabLayout tabLayout;
    public final RtlViewPager viewPager;
    protected String title;
    protected DiscoveryFragment viewModel;

    protected DiscoveryTabsBaseBinding(final DataBindingComponent dataBindingComponent, final View view, final int n, final FrameLayout container, final CoordinatorLayout coordinator, final TabLayout tabLayout, final RtlViewPager viewPager) {
        super(dataBindingComponent, view, n);
        this.container = container;
        this.coordinator = coordinator;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Each subclass decides whether setting the view model also marks the binding dirty;
     * DiscoveryTabsBinding only stores the reference.
     */
    public abstract void setViewModel(final DiscoveryFragment viewModel);
}
