/*
 * Declares the view holder for a user profile layout. Its views, from the avatar and badges
 * through the info, stats, tags and action rows to a shimmer wrapper, are public final fields
 * assigned once in the constructor. A protected User slot holds the bound user; a subclass
 * supplies setUser to store it and read it back when binding.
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

import com.galtavik.happy.ui.widgets.ShimmerLayout;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class UserProfileBinding extends ViewDataBinding {
    /**
     * Null until a subclass's setUser stores a user.
     */
    protected User user;
    public final View separator;
    public final FrameLayout container;
    public final ImageView avatar;
    public final ImageView badge;
    public final ImageView verifiedIcon;
    public final ImageView status;
    public final TextView name;
    public final LinearLayout infoRow;
    public final LinearLayout statsRow;
    public final LinearLayout tagsRow;
    public final LinearLayout actionsRow;
    public final ShimmerLayout shimmer;
    public final TextView age;
    public final TextView distance;
    public final TextView bio;
    public final RoundedImageView photo;
    public final TextView lastSeen;

    /**
     * Stores each view exactly as passed and checks none of them. The subclass must pass views in
     * this parameter order, because several share a type and a swapped pair would still compile.
     */
    protected UserProfileBinding(DataBindingComponent component, View view, int localFieldCount, View separator, FrameLayout container, ImageView avatar, ImageView badge, ImageView verifiedIcon, ImageView status,  TextView name, LinearLayout infoRow, LinearLayout statsRow, LinearLayout tagsRow, LinearLayout actionsRow, ShimmerLayout shimmer,  TextView age,  TextView distance,  TextView bio, RoundedImageView photo, TextView lastSeen) {
        super(component, view, localFieldCount);
        this.separator = separator;
        this.container = container;
        this.avatar = avatar;
        this.badge = badge;
        this.verifiedIcon = verifiedIcon;
        this.status = status;
        this.name = name;
        this.infoRow = infoRow;
        this.statsRow = statsRow;
        this.tagsRow = tagsRow;
        this.actionsRow = actionsRow;
        this.shimmer = shimmer;
        this.age = age;
        this.distance = distance;
        this.bio = bio;
        this.photo = photo;
        this.lastSeen = lastSeen;
    }

    /**
     * Implemented by a subclass, which keeps the user in the protected field above.
     */
    public abstract void setUser(User user);
}
