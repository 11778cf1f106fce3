/*
 * Holds the animated pager layout's two views, an image view that takes a state-list animator and
 * a ViewPager, as public final fields that callers reach directly. The concrete binding supplies
 * both views from its mapped view array.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorImageView;

public abstract class AnimatedPagerBaseBinding extends ViewDataBinding {
    public final StateAnimatorImageView animatedImage;
    public final ViewPager pager;

    protected AnimatedPagerBaseBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, StateAnimatorImageView stateAnimatorImageView, ViewPager viewPager) {
        super(bindingComponent, view, localFieldCount);
        this.animatedImage = stateAnimatorImageView;
        this.pager = viewPager;
    }
}
