/*
 * Abstract data-binding base that exposes the views of a header layout as public final fields,
 * each set once by a subclass constructor. It adds no variables, so the subclass decides how, if
 * at all, the views are rebound. In ProfileHeaderBinding3 the container LinearLayout is also the
 * layout root.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ProfileHeaderBaseBinding extends ViewDataBinding {

    public final View divider;
    public final ImageView avatar;
    /**
     * Typed as AppCompatImageView, so the subclass cast fails if the layout places another view
     * type in this slot.
     */
    public final AppCompatImageView badge;
    public final LinearLayout container;
    public final View dividerBottom;
    public final TextView titleText;
    public final TextView subtitleText;

    protected ProfileHeaderBaseBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , View divider
            , ImageView avatar
            , AppCompatImageView badge
            , LinearLayout container
            , View dividerBottom
            , TextView titleText
            , TextView subtitleText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.divider = divider;
        this.avatar = avatar;
        this.badge = badge;
        this.container = container;
        this.dividerBottom = dividerBottom;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
