/*
 * Holds the two views of a tabbed match screen, a sliding tab strip and its view pager, each
 * assigned once by the constructor. No variable setters are declared, so a subclass only has to
 * locate the views and manage its dirty state.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galtavik.happy.module.match.MatchViewPager;
import com.galtavik.happy.utility.customtab.SlidingTabLayout;

public abstract class MatchTabsBinding extends ViewDataBinding {
    // views
    public final SlidingTabLayout tabLayout;
    public final MatchViewPager viewPager;

    /**
     * Subclasses pass the tab strip first and the pager second.
     */
    protected MatchTabsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        SlidingTabLayout tabLayout, MatchViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
