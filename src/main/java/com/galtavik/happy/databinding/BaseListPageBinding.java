/*
 * Declares the list page layout's ten views as final fields: avatar, count, name, description,
 * divider, list, empty image, progress bar, icon and title. The constructor assigns each one
 * unchanged after ViewDataBinding receives the local field count. There are no variables or
 * binding logic here. ListPageBinding casts the mapped slots into this constructor, and because
 * several arguments share a type, the order must match exactly.
 */
package com.galtavik.happy.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class BaseListPageBinding extends ViewDataBinding {

    public final ImageView avatarImage;

    public final TextView countText;

    public final TextView nameText;

    public final TextView descriptionText;

    /**
     * Typed as a plain View, so any view class found at that slot is accepted.
     */
    public final View divider;

    public final RecyclerView recyclerView;

    public final ImageView emptyImage;

    public final ProgressBar progressBar;

    public final ImageView iconImage;

    public final TextView titleText;


    protected BaseListPageBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  ImageView avatarImage, TextView countText, TextView nameText, TextView descriptionText, View divider, RecyclerView recyclerView, ImageView emptyImage, ProgressBar progressBar, ImageView iconImage, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.countText = countText;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.emptyImage = emptyImage;
        this.progressBar = progressBar;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

}
