/*
 * Holds the views of a tabbed pager screen: a TabLayout, an RtlViewPager, two divider views and a
 * LinearLayout container. Only references are stored and no variables are declared, and nothing
 * here links the tabs to the pager.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

public abstract class TabPagerBinding extends ViewDataBinding {
    public final View bottomDivider;
    public final LinearLayout container;
    public final RtlViewPager pager;
    public final TabLayout tabs;
    public final View topDivider;

    protected TabPagerBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, LinearLayout container, TabLayout tabs, View topDivider, View bottomDivider, RtlViewPager pager) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.tabs = tabs;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.pager = pager;
    }
}
