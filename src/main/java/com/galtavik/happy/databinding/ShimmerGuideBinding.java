/*
 * Holds references to a shimmer placeholder layout: a constraint layout, three guidelines, an
 * image view, two shimmer layouts, a title text and a divider view. A subclass finds these views
 * and passes them in the constructor's order, which differs from the field declaration order. The
 * fields are final and set once, and nothing here binds data.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavik.happy.ui.widgets.ShimmerLayout;

public abstract class ShimmerGuideBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final Guideline bottomGuideline;

    public final Guideline middleGuideline;

    public final ImageView imageView;

    public final ShimmerLayout shimmerTop;

    public final ShimmerLayout shimmerBottom;

    public final TextView titleText;

    public final View divider;

    public final Guideline topGuideline;

    /**
     * The parameter order is the contract subclasses follow when casting their slots; reordering
     * it means changing each subclass's casts.
     */
    protected ShimmerGuideBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , Guideline topGuideline
            , Guideline middleGuideline
            , Guideline bottomGuideline
            , ImageView imageView
            , ShimmerLayout shimmerTop
            , ShimmerLayout shimmerBottom
            , TextView titleText
            , View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.topGuideline = topGuideline;
        this.middleGuideline = middleGuideline;
        this.bottomGuideline = bottomGuideline;
        this.imageView = imageView;
        this.shimmerTop = shimmerTop;
        this.shimmerBottom = shimmerBottom;
        this.titleText = titleText;
        this.divider = divider;
    }
}
