/*
 * Exposes the like item's five views, including the LikeButton, as public final fields. The
 * constructor sends the root and the observed-field count to ViewDataBinding first, then stores
 * the views as passed.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.ui.widgets.like.LikeButton;

public abstract class LikeItemBindingBase extends ViewDataBinding {

    /**
     * Filled from slot 5 of LikeItemBinding's bindings array.
     */
    public final LikeButton likeButton;

    public final ImageView iconImage;

    public final LinearLayout container;

    /**
     * Filled from slot 3. The root frame is slot 0 and is held by the subclass, not here.
     */
    public final FrameLayout badgeFrame;

    public final TextView labelText;

    protected LikeItemBindingBase(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , LikeButton likeButton, ImageView iconImage, LinearLayout container, FrameLayout badgeFrame, TextView labelText) {
        super(bindingComponent, root_, localFieldCount);
        this.likeButton = likeButton;
        this.iconImage = iconImage;
        this.container = container;
        this.badgeFrame = badgeFrame;
        this.labelText = labelText;
    }

}
