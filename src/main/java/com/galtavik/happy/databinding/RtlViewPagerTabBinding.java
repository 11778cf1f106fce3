/*
 * Exposes an RtlViewPager and a TabLayout as an abstract base binding. Subclasses pass the pager
 * first and the tab layout second, the reverse of their slot order in ViewPagerTabFrameBinding.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

public abstract class RtlViewPagerTabBinding extends ViewDataBinding {
    public final RtlViewPager viewPager;
    public final TabLayout tabLayout;

    protected RtlViewPagerTabBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            RtlViewPager viewPager, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
