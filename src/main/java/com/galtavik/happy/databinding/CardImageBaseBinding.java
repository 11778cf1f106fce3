/*
 * Holds the card image layout's two image views and their ConstraintLayout container as public
 * final fields, filled once by the subclass constructor from its mapped view array. It adds no
 * variables or binding logic.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

public abstract class CardImageBaseBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView leftImage;
    public final ImageView rightImage;

    protected CardImageBaseBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, ImageView leftImage, ImageView rightImage, ConstraintLayout constraintLayout) {
        super(bindingComponent, view, localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.container = constraintLayout;
    }
}
