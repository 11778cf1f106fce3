/*
 * Gives typed access to eight views of a gift panel: a TabLayout and ViewPager pair, a coin area
 * and a recharge bar. A concrete subclass resolves the views and passes them to the protected
 * constructor, which stores them in final fields, while the root and localFieldCount go on to
 * ViewDataBinding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The gift panel: gift pages with their tabs, the coins and the recharge bar.
 */
public abstract class MessageGiftsBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final LinearLayout coinsLayout;
    public final TextView tvGems;
    public final TextView tvHint;
    public final FrameLayout rechargeContainer;
    public final TextView btnRecharge;
    public final ImageView btnCloseRecharge;

    /**
     * The arguments after localFieldCount fill the fields in declaration order. tvGems, tvHint and
     * btnRecharge share the TextView type, so the compiler cannot catch a mix-up among them.
     */
    protected MessageGiftsBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount,
            TabLayout tabLayout,
            ViewPager viewPager,
            LinearLayout coinsLayout,
            TextView tvGems,
            TextView tvHint,
            FrameLayout rechargeContainer,
            TextView btnRecharge,
            ImageView btnCloseRecharge) {
        super(bindingComponent, _root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.coinsLayout = coinsLayout;
        this.tvGems = tvGems;
        this.tvHint = tvHint;
        this.rechargeContainer = rechargeContainer;
        this.btnRecharge = btnRecharge;
        this.btnCloseRecharge = btnCloseRecharge;
    }
}
