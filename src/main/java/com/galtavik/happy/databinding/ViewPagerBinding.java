/*
 * Holds the views of a pager layout as public final fields: a WrapContentViewPager with a
 * CircleIndicatorEx, an image, a progress bar, a RecyclerView and a ViewSwitcher. It also holds
 * learnMore, which is a ButtonContainerBaseBinding for an included layout rather than a view. The
 * constructor stores each reference and links learnMore to this binding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import com.galtavik.happy.ui.widgets.CircleIndicatorEx;
import com.galtavik.happy.ui.widgets.WrapContentViewPager;

public abstract class ViewPagerBinding extends ViewDataBinding {
    public final ButtonContainerBaseBinding learnMore;
    public final CircleIndicatorEx indicator;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final WrapContentViewPager viewPager;
    public final ViewSwitcher switcher;
    protected ViewPagerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ButtonContainerBaseBinding learnMore, CircleIndicatorEx indicator, ImageView imageView, ProgressBar progressBar, RecyclerView recyclerView, WrapContentViewPager viewPager, ViewSwitcher switcher) {
        super(bindingComponent, root, localFieldCount);
        this.learnMore = learnMore;
        // Makes this binding learnMore's container, so rebind requests from the included layout go
        // through this one. It must follow the assignment above, since it reads this.learnMore.
        setContainedBinding(this.learnMore);
        this.indicator = indicator;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
        this.switcher = switcher;
    }
}
