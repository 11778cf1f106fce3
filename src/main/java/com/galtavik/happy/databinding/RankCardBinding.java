/*
 * Declares the view holder for a ranking card. Its container, images, action row and two text
 * views are public fields assigned once in the constructor. A protected UserRankItem is set by the
 * subclass's setVariable and read back when binding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.module.rank.UserRankItem;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class RankCardBinding extends ViewDataBinding {
    /**
     * Null until setVariable stores an item. The subclass binds a null item as an empty card
     * rather than failing.
     */
    protected UserRankItem item;
    public final FrameLayout container;
    public final ImageView crown;
    public final RoundedImageView photo;
    public final ImageView icon;
    public final ImageView vipBadge;
    public final LinearLayout actions;
    public final TextView rank;
    public final TextView title;

    /**
     * Stores the views as passed; the subclass decides which binding slot feeds each parameter.
     */
    protected RankCardBinding(DataBindingComponent component, View view, int localFieldCount, FrameLayout container, ImageView crown, RoundedImageView photo, ImageView icon, ImageView vipBadge, LinearLayout actions, TextView rank, TextView title) {
        super(component, view, localFieldCount);
        this.container = container;
        this.crown = crown;
        this.photo = photo;
        this.icon=icon;
        this.vipBadge = vipBadge;
        this.actions = actions;
        this.rank = rank;
        this.title = title;
    }
}
