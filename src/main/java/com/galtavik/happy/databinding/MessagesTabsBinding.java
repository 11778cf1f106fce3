/*
 * Holds the three views of a tabbed messages screen, a linear panel, a sliding tab strip and a
 * messages pager, each assigned once by the constructor. No variables or setters are declared.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.galtavik.happy.module.messages.MessagesViewPager;
import com.galtavik.happy.utility.customtab.SlidingTabLayout;

public abstract class MessagesTabsBinding extends ViewDataBinding {
    // views
    public final LinearLayout panel;
    public final SlidingTabLayout tabLayout;
    public final MessagesViewPager viewPager;

    /**
     * Order is panel, tab strip, pager; subclasses pass the views positionally in that order.
     */
    protected MessagesTabsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        LinearLayout panel, SlidingTabLayout tabLayout, MessagesViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.panel = panel;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
