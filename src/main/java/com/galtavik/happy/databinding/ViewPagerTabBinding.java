/*
 * Holds a ConstraintLayout container, a SlidingTabLayout and an RtlViewPager as public final
 * fields set once from a subclass constructor. There are no variables, so whoever holds the
 * binding wires up the tabs and pager.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;
import com.galtavik.happy.utility.customtab.SlidingTabLayout;

public abstract class ViewPagerTabBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final SlidingTabLayout tabs;
    public final RtlViewPager pager;
    protected ViewPagerTabBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ConstraintLayout container, SlidingTabLayout tabs, RtlViewPager pager) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.tabs = tabs;
        this.pager = pager;
    }
}
