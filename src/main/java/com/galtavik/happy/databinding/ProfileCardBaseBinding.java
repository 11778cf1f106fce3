/*
 * Holds the views of a profile card: the rounded avatar, a badge image, a container layout, and
 * the name and detail texts. Each is final and set once from the constructor in the argument order
 * shown, so subclasses must pass the views in that order.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class ProfileCardBaseBinding extends ViewDataBinding {
    public final RoundedImageView avatar;
    public final ImageView badge;
    public final LinearLayout container;
    public final TextView detailText;
    public final TextView nameText;

    protected ProfileCardBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RoundedImageView avatar, ImageView badge, LinearLayout container, TextView nameText, TextView detailText) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.badge = badge;
        this.container = container;
        this.nameText = nameText;
        this.detailText = detailText;
    }
}
