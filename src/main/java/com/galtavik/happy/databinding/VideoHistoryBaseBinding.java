/*
 * Holds the views of one video history row and the bound item: the concrete binding passes the
 * container, thumbnail, avatar, play icon and four text views to the constructor, and the item is
 * assigned from its setVariable.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavik.happy.module.messages.videohistory.VideoHistoryItem;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class VideoHistoryBaseBinding extends ViewDataBinding {

    public final RoundedImageView avatar;
    public final FrameLayout container;
    public final TextView duration;
    public final ImageView playIcon;
    public final TextView subtitle;
    public final ImageView thumbnail;
    public final TextView time;
    public final TextView title;
    /**
     * Stored by the subclass's setVariable; no view is written from it.
     */
    protected VideoHistoryItem videoHistory;

    /**
     * Parameter order is the contract with the subclass, which casts each binding slot into the
     * matching position.
     */
    protected VideoHistoryBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout container, ImageView thumbnail, TextView title, RoundedImageView avatar, TextView subtitle, TextView duration, TextView time, ImageView playIcon) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.thumbnail = thumbnail;
        this.title = title;
        this.avatar = avatar;
        this.subtitle = subtitle;
        this.duration = duration;
        this.time = time;
        this.playIcon = playIcon;
    }
}
