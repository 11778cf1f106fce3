/*
 * Exposes the flag item's five views as public final fields and keeps selectedIndex, which the
 * subclass's setVariable writes. The constructor forwards the root to ViewDataBinding and stores
 * each view as passed.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavik.happy.module.billing.SkuItemFlagView;

public abstract class FlagItemBindingBase extends ViewDataBinding {

    public final SkuItemFlagView flagView;

    public final ImageView imageView;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    /**
     * Stays 0 until setVariable with id 3 stores a value.
     */
    protected int selectedIndex;

    protected FlagItemBindingBase(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , SkuItemFlagView flagView, ImageView imageView, TextView textOne, TextView textTwo, TextView textThree) {
        super(bindingComponent, root_, localFieldCount);
        this.flagView = flagView;
        this.imageView = imageView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

}
