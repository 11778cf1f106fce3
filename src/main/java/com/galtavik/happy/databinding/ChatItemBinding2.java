/*
 * Holds the views of a chat message row (avatar, bubble, message and time text, a progress bar and
 * two status images) together with the message and name values bound into it. Subclasses implement
 * both setters and fill every view field through the constructor.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galtavik.happy.module.chat.content.adapter.model.item.TranslatableMessage;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class ChatItemBinding2 extends ViewDataBinding {
    public final RoundedImageView avatar;
    public final LinearLayout bubble;
    public final TextView contentText;
    public final ProgressBar progress;
    public final ImageView sendIcon;
    public final ImageView statusIcon;
    public final TextView timeText;
    /**
     * Last values given to setItem and setName, kept for a subclass to read when it binds; the
     * setters here are abstract, so storing the values is up to the subclass.
     */
    protected TranslatableMessage mItem;
    protected String mName;

    public abstract void setItem(TranslatableMessage item);

    public abstract void setName(String name);

    protected ChatItemBinding2(DataBindingComponent bindingComponent, View view, int localFieldCount, RoundedImageView avatar, ImageView statusIcon, ImageView sendIcon, LinearLayout bubble, ProgressBar progress, TextView timeText, TextView contentText) {
        super(bindingComponent, view, localFieldCount);
        this.avatar = avatar;
        this.statusIcon = statusIcon;
        this.sendIcon = sendIcon;
        this.bubble = bubble;
        this.progress = progress;
        this.timeText = timeText;
        this.contentText = contentText;
    }
}
