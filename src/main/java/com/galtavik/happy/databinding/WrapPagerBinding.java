/*
 * Holds the views of a pager card: a header LinearLayout, an avatar image, title, subtitle, hint
 * and count texts, a TabLayout, a WrapContentViewPager, a divider, a FrameLayout and a
 * LinearLayout root. Only references are stored and no variables are declared, so this class never
 * changes the views itself.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.ui.widgets.WrapContentViewPager;

public abstract class WrapPagerBinding extends ViewDataBinding {
    public final TextView countText;
    public final FrameLayout frame;
    public final View divider;
    public final ImageView avatar;
    public final TextView hintText;
    public final LinearLayout header;
    public final WrapContentViewPager pager;
    public final LinearLayout root;
    public final TextView subtitleText;
    public final TabLayout tabs;
    public final TextView titleText;

    /**
     * The parameter order differs from the field order, so callers must pass views by position:
     * root, frame, header, avatar, tabs, title, subtitle, hint, count, divider, pager.
     */
    protected WrapPagerBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, LinearLayout root, FrameLayout frame, LinearLayout header, ImageView avatar, TabLayout tabs, TextView titleText, TextView subtitleText, TextView hintText, TextView countText, View divider, WrapContentViewPager pager) {
        super(bindingComponent, view, localFieldCount);
        this.root = root;
        this.frame = frame;
        this.header = header;
        this.avatar = avatar;
        this.tabs = tabs;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.countText = countText;
        this.divider = divider;
        this.pager = pager;
    }
}
