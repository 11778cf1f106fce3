/*
 * Stores a TabLayout and an RtlViewPager as final fields, set once from the views a subclass
 * passes to the constructor.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

public abstract class AbstractTabPagerBinding extends ViewDataBinding {
    /**
     * Tabs come before the pager in the argument order.
     */
    protected AbstractTabPagerBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , TabLayout tabLayout
            , RtlViewPager pager
    ) {
        super( bindingComponent, root, localFieldCount);

        this.tabs = tabLayout;
        this.pager = pager;
    }

    // views
    public final TabLayout tabs;
    public final RtlViewPager pager;
}
