/*
 * Holds a LinearLayout and an RtlViewPager from a pager layout as final fields, both set once in
 * the constructor from views a subclass has found.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

public abstract class AbstractPagerBinding extends ViewDataBinding {
    /**
     * Container comes before pager in the argument order.
     */
    protected AbstractPagerBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout container
            , RtlViewPager pager
    ) {
        super( bindingComponent, root, localFieldCount);

        this.container = container;
        this.pager = pager;
    }

    // views
    public final LinearLayout container;
    public final RtlViewPager pager;
}
