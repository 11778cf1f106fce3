/*
 * Holds the views of a user card and the two values it displays: an AnchorInfo item and a User.
 * Subclasses implement setItem and setUser to store a value and schedule a rebind. The views are
 * final and assigned once from the constructor.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.weldania.core.dao.User;

import com.galtavik.happy.module.discovery.model.AnchorInfo;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class UserCardBaseBinding extends ViewDataBinding {
    public final TextView ageText;
    public final ImageView badgeIcon;
    public final LinearLayout detailRow;
    public final TextView distanceText;
    public final TextView genderText;
    public final ImageView icon;
    /**
     * item and user stay null until they are set through setItem or setUser.
     */
    protected AnchorInfo item;
    public final LinearLayout infoRow;
    public final RoundedImageView photo;
    public final FrameLayout root;
    public final TextView statusText;
    public final TextView titleText;
    protected User user;

    public abstract void setItem(AnchorInfo anchorInfo);

    public abstract void setUser(User user);

    /**
     * root2 is the card's FrameLayout, stored in the root field, while root is the view passed to
     * ViewDataBinding. Every other view is stored under the field of the same name, so the
     * argument order must match.
     */
    protected UserCardBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout root2, ImageView icon, ImageView badgeIcon, TextView titleText, LinearLayout infoRow, LinearLayout detailRow, TextView ageText, TextView genderText, TextView distanceText, RoundedImageView photo, TextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.root = root2;
        this.icon = icon;
        this.badgeIcon = badgeIcon;
        this.titleText = titleText;
        this.infoRow = infoRow;
        this.detailRow = detailRow;
        this.ageText = ageText;
        this.genderText = genderText;
        this.distanceText = distanceText;
        this.photo = photo;
        this.statusText = statusText;
    }
}
