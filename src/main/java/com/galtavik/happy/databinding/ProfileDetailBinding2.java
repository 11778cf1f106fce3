/*
 * Holds references to a profile-style layout (name, avatar, status, two action rows with progress
 * bars, time, count and badge texts) plus two bound variables. Subclasses implement setTitle and
 * setSelected to store those variables and schedule a rebind that updates the views. The protected
 * fields are what the subclass reads back when binding.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ProfileDetailBinding2 extends ViewDataBinding {
    public final TextView actionText;
    public final ImageView avatarImage;
    public final RelativeLayout actionLayout;
    public final TextView countText;
    /**
     * Written by setSelected in the subclass and read during executeBindings to pick the action
     * row's look.
     */
    protected boolean mSelected;
    /**
     * Written by setTitle; the subclass binds it to the status text.
     */
    protected String mTitle;
    public final ProgressBar actionProgress;
    public final ProgressBar secondaryProgress;
    public final RelativeLayout secondaryLayout;
    public final TextView badgeText;
    public final TextView secondaryText;
    public final TextView timeText;
    public final TextView nameText;
    public final TextView statusText;

    /**
     * Implementations are expected to store the value in mTitle and trigger a rebind.
     */
    public abstract void setTitle(String str);

    public abstract void setSelected(boolean b);



    /**
     * Twelve views in a fixed order that does not follow the field order; a subclass passing them
     * in the wrong order would bind the wrong view to a field.
     */
    protected ProfileDetailBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView nameText, ImageView avatarImage, TextView statusText, RelativeLayout actionLayout, TextView actionText, ProgressBar actionProgress, RelativeLayout secondaryLayout, TextView secondaryText, ProgressBar secondaryProgress, TextView timeText, TextView countText, TextView badgeText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.statusText = statusText;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
        this.actionProgress = actionProgress;
        this.secondaryLayout = secondaryLayout;
        this.secondaryText = secondaryText;
        this.secondaryProgress = secondaryProgress;
        this.timeText = timeText;
        this.countText = countText;
        this.badgeText = badgeText;
    }
}
