/*
 * Declares the views of a rank list item (container, badge, rounded avatar, icon, arrow, an action
 * layout and two text views) as public final fields set by the protected constructor. It also
 * holds a protected AnchorRankItem and an abstract typed setter for it.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.module.rank.AnchorRankItem;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class RankListBinding extends ViewDataBinding {
    protected RankListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout container
            , ImageView badge, RoundedImageView avatar, ImageView icon, ImageView arrow, LinearLayout actions
            , TextView title, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.badge = badge;
        this.avatar = avatar;
        this.icon = icon;
        this.arrow = arrow;
        this.actions = actions;
        this.title = title;
        this.subtitle = subtitle;
    }
    public final FrameLayout container;
    public final ImageView badge;
    public final RoundedImageView avatar;
    public final ImageView icon;
    public final ImageView arrow;
    public final LinearLayout actions;
    public final TextView title;
    public final TextView subtitle;
    /**
     * RankListBindingImpl's executeBindings reads this field; when it is null, the avatar and
     * subtitle receive null.
     */
    protected AnchorRankItem mRankItem;

    /**
     * RankListBindingImpl stores the item, marks it dirty and schedules a rebind, so callers can
     * use this instead of setVariable with the numeric id.
     */
    public abstract void setRankItem(AnchorRankItem rankItem);

}
