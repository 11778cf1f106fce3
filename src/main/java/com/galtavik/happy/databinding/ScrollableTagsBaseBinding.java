/*
 * Abstract data-binding base that exposes a scrolling row of views as public final fields, set
 * once by a subclass constructor. ScrollableTagsBinding and ScrollableTagsCompactBinding both
 * extend it with different id-to-slot orders, so code that takes this type works with either
 * layout through the same fields.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ScrollableTagsBaseBinding extends ViewDataBinding {

    public final HorizontalScrollView scrollView;
    public final ImageView icon;
    /**
     * The two LinearLayout containers are told apart only by the order in which the subclass
     * passes them.
     */
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;
    public final TextView titleText;
    public final TextView subtitleText;

    protected ScrollableTagsBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , HorizontalScrollView scrollView
            , ImageView icon
            , LinearLayout leftContainer
            , LinearLayout rightContainer
            , TextView titleText
            , TextView subtitleText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.scrollView = scrollView;
        this.icon = icon;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
