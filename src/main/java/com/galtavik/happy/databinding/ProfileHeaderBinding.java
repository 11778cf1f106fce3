/*
 * Exposes the six views of a profile header (an AppCompat icon, an avatar, a container and three
 * text views) as public final fields. They are filled by the protected constructor after
 * ViewDataBinding receives the component, root and observed-field count. It carries no data
 * variable, so callers set view content themselves.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
    protected ProfileHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatImageView icon
            , TextView title, ImageView avatar, LinearLayout container, TextView subtitle
            , TextView detail) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.avatar = avatar;
        this.container = container;
        this.subtitle = subtitle;
        this.detail = detail;
    }
    public final AppCompatImageView icon;
    public final TextView title;
    public final ImageView avatar;
    public final LinearLayout container;
    public final TextView subtitle;
    public final TextView detail;
}
