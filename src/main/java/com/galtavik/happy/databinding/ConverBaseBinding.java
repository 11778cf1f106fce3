/*
 * Abstract holder for a conversation-style layout with a title, subtitle, avatar, list and
 * BeautyView, plus the ConverState that a subclass binds. The constructor sets the view fields
 * once, and conver stays null until a subclass stores a value in it.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavik.happy.module.live.ConverState;
import com.galtavik.happy.ui.widgets.BeautyView;

public abstract class ConverBaseBinding extends ViewDataBinding {
    /**
     * ConverListBinding reads this to choose the title's visibility; it is null until set.
     */
    protected ConverState conver;
    public final ImageView avatarView;
    public final BeautyView beautyView;
    public final RecyclerView listView;
    public final TextView subtitleView;
    public final TextView titleView;

    protected ConverBaseBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, TextView titleView, ImageView avatarView, RecyclerView listView, BeautyView beautyView, TextView subtitleView) {
        super(bindingComponent, view, localFieldCount);
        this.titleView = titleView;
        this.avatarView = avatarView;
        this.listView = listView;
        this.beautyView = beautyView;
        this.subtitleView = subtitleView;
    }
}
