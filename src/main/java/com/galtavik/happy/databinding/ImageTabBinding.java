/*
 * Holds the views of a tabbed screen as public final fields set once in the constructor: an icon
 * and an image, two LinearLayout containers, a SlidingTabLayout, a title and an RtlViewPager. It
 * declares no variables or listeners, so callers configure the views directly, for example pairing
 * tabs with pager.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;
import com.galtavik.happy.utility.customtab.SlidingTabLayout;

public abstract class ImageTabBinding extends ViewDataBinding {
    public final ImageView icon;
    public final AppCompatImageView image;
    public final LinearLayout firstContainer;
    public final LinearLayout secondContainer;
    public final SlidingTabLayout tabs;
    public final TextView title;
    public final RtlViewPager pager;
    protected ImageTabBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView icon, AppCompatImageView image, LinearLayout firstContainer, LinearLayout secondContainer
        , SlidingTabLayout tabs, TextView title, RtlViewPager pager) {
        // localFieldCount tells ViewDataBinding how many observed objects a subclass registers;
        // ImageTabBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.image = image;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.tabs = tabs;
        this.title = title;
        this.pager = pager;
    }
}
