/*
 * Exposes a CircleIndicator and an RtlViewPager from one layout as final fields. They are filled
 * once by a subclass constructor, which also passes the observed-field count to ViewDataBinding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

import me.relex.circleindicator.CircleIndicator;

public abstract class CircleIndicatorBinding extends ViewDataBinding {

    public final CircleIndicator indicator;

    public final RtlViewPager viewPager;

    protected CircleIndicatorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            CircleIndicator indicator, RtlViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

}
