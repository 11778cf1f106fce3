/*
 * Gives callers typed access to the eight views of a profile card layout, including a rounded
 * photo view and the constraint layout at its root. The subclass finds the views and passes them
 * to the constructor in a fixed order, and each field keeps its view for the binding's lifetime.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class ProfileCardBinding4 extends ViewDataBinding {
    public final ImageView avatarImage;
    public final ImageView badgeImage;
    public final ImageView coverImage;
    public final ImageView iconImage;
    public final TextView nameText;
    public final RoundedImageView photoImage;
    public final ConstraintLayout rootLayout;
    public final TextView statusText;

    /**
     * Parameter order is not field order, so a subclass must pass the views in exactly this
     * sequence or they land in the wrong fields.
     */
    protected ProfileCardBinding4(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView avatarImage, ImageView badgeImage, TextView nameText, RoundedImageView photoImage, ImageView coverImage, TextView statusText, ConstraintLayout rootLayout, ImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.photoImage = photoImage;
        this.coverImage = coverImage;
        this.statusText = statusText;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
    }
}
