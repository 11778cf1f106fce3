/*
 * Declares the views of a ranking row (container, frame, rounded avatar, three images and three
 * text views) as public final fields filled by the protected constructor. It also holds a
 * protected rank item that a subclass keeps and renders. Unlike RankListBinding it declares no
 * typed setter; RankItemBindingImpl receives the item through setVariable.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavik.happy.module.rank.AnchorRankItem;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class RankItemBinding extends ViewDataBinding {
    protected RankItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout container
            , FrameLayout frame, RoundedImageView avatar, ImageView badge, ImageView icon, ImageView arrow
            , TextView title, TextView subtitle, TextView rank) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.frame = frame;
        this.avatar = avatar;
        this.badge = badge;
        this.icon = icon;
        this.arrow = arrow;
        this.title = title;
        this.subtitle = subtitle;
        this.rank = rank;
    }
    public final RelativeLayout container;
    public final FrameLayout frame;
    public final RoundedImageView avatar;
    public final ImageView badge;
    public final ImageView icon;
    public final ImageView arrow;
    public final TextView title;
    public final TextView subtitle;
    public final TextView rank;
    /**
     * Stays null until a subclass assigns it; RankItemBindingImpl's executeBindings reads it and
     * handles null without throwing.
     */
    protected AnchorRankItem mRankItem;

}
