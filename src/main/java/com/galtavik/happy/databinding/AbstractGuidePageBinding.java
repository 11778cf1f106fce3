/*
 * Base binding for a paged guide screen: a banner image, CountDownView, ChatBarView, HollowLayout,
 * CircleIndicatorEx, a ConstraintLayout container, previous and next image buttons, a ProgressBar,
 * title and page labels and an RtlViewPager. It declares no bindable variables and no abstract
 * setters, so it only stores the twelve view references its subclass passes in. Screen code reads
 * these public final fields to drive the widgets directly.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galtavik.happy.ui.widgets.ChatBarView;
import com.galtavik.happy.ui.widgets.CircleIndicatorEx;
import com.galtavik.happy.ui.widgets.CountDownView;
import com.galtavik.happy.ui.widgets.HollowLayout;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;
import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

public abstract class AbstractGuidePageBinding extends ViewDataBinding {
    public final RoundedImageView banner;
    public final CountDownView countDown;
    public final ChatBarView chatBar;
    public final HollowLayout hollowLayout;
    public final CircleIndicatorEx indicator;
    public final ConstraintLayout container;
    public final ImageView previousButton;
    public final ImageView nextButton;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final TextView pageText;
    public final RtlViewPager pager;

    /**
     * Argument order must match the order in which the subclass casts its bindings array. Swapping
     * two same-typed views, such as previousButton and nextButton or titleText and pageText, would
     * compile yet wire the wrong widgets.
     */
    protected AbstractGuidePageBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , RoundedImageView banner
            , CountDownView countDown
            , ChatBarView chatBar
            , HollowLayout hollowLayout
            , CircleIndicatorEx indicator
            , ConstraintLayout container
            , ImageView previousButton
            , ImageView nextButton
            , ProgressBar progressBar
            , TextView titleText
            , TextView pageText
            , RtlViewPager pager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.countDown = countDown;
        this.chatBar = chatBar;
        this.hollowLayout = hollowLayout;
        this.indicator = indicator;
        this.container = container;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.pageText = pageText;
        this.pager = pager;
    }
}
