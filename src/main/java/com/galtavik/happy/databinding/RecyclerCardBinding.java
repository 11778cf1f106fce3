/*
 * Holds seven views of a card layout as public final fields: two image views, a header
 * LinearLayout, a RecyclerView, a RelativeLayout for content and two text views. The protected
 * constructor stores each reference once, and the subclass decides which layout view fills each
 * parameter.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class RecyclerCardBinding extends ViewDataBinding {
    public final ImageView avatarView;
    public final ImageView badgeView;
    public final RelativeLayout cardContent;
    public final LinearLayout headerLayout;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView descText;

    /**
     * The field declaration order differs from the parameter order, so views must be passed in
     * parameter order.
     */
    protected RecyclerCardBinding(DataBindingComponent bindingComponent, View root_, int i, ImageView avatarView, ImageView badgeView, LinearLayout headerLayout, RecyclerView recyclerView, RelativeLayout cardContent, TextView titleText, TextView descText) {
        super(bindingComponent, root_, i);
        this.avatarView = avatarView;
        this.badgeView = badgeView;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.cardContent = cardContent;
        this.titleText = titleText;
        this.descText = descText;
    }
}
