/*
 * Holds the eleven views of the card layout as public final fields that callers read directly. The
 * subclass fills them once from its bindings array. The constructor forwards the root and the
 * observed-field count to ViewDataBinding, then stores each view as passed.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class CardBindingBase2 extends ViewDataBinding {

    /**
     * Filled from bindings slot 1; the other views come from slots 2 to 11, in the order of the
     * subclass's casts.
     */
    public final CardView card;

    public final ImageView imageOne;

    public final ImageView imageTwo;

    public final ImageView imageThree;

    public final LinearLayout container;

    public final FrameLayout frame;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    public final TextView textFive;

    protected CardBindingBase2(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , CardView card, ImageView imageOne, ImageView imageTwo, ImageView imageThree, LinearLayout container, FrameLayout frame, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive) {
        // The subclass passes 0 as localFieldCount, so no observable fields are tracked.
        super(bindingComponent, root_, localFieldCount);
        this.card = card;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.container = container;
        this.frame = frame;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }

}
