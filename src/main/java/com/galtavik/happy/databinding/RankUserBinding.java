/*
 * Declares the view holder for a ranked user row. Its container, images and three text views are
 * public fields assigned once in the constructor. A protected UserRankItem is set by the
 * subclass's setVariable and read back when binding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavik.happy.module.rank.UserRankItem;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class RankUserBinding extends ViewDataBinding {
    /**
     * Null until setVariable stores an item. The subclass then binds defaults, including a level
     * of zero.
     */
    protected UserRankItem item;
    public final RelativeLayout container;
    public final RoundedImageView avatar;
    public final ImageView crown;
    public final ImageView badge;
    public final ImageView vipIcon;
    public final TextView nickname;
    public final TextView level;
    public final TextView title;

    /**
     * Stores the views as passed; the subclass decides which binding slot feeds each parameter.
     */
    protected RankUserBinding(DataBindingComponent component, View view, int localFieldCount, RelativeLayout container, RoundedImageView avatar, ImageView crown, ImageView badge, ImageView vipIcon, TextView nickname, TextView level, TextView title) {
        super(component, view, localFieldCount);
        this.container = container;
        this.avatar = avatar;
        this.crown = crown;
        this.badge = badge;
        this.vipIcon = vipIcon;
        this.nickname = nickname;
        this.level = level;
        this.title = title;
    }
}
