/*
 * Exposes the CircleIndicator and the RtlViewPager of a bound pager layout as public final fields.
 * Each is assigned once in the constructor, after ViewDataBinding receives the binding component,
 * the root and the local field count.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

import me.relex.circleindicator.CircleIndicator;

public abstract class PagerBindingBase extends ViewDataBinding {
  public final CircleIndicator indicator;

  public final RtlViewPager viewPager;

  protected PagerBindingBase(DataBindingComponent bindingComponent, View root_, int localFieldCount,
      CircleIndicator indicator, RtlViewPager viewPager) {
    super(bindingComponent, root_, localFieldCount);
    this.indicator = indicator;
    this.viewPager = viewPager;
  }
}
