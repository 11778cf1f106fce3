/*
 * Holds the views of a chat layout whose root is a constraint layout: a card, a header, an image,
 * several text views, a divider, a spacer and a constraint group. The constructor assigns each
 * reference once. There are no variables, setters or contained bindings, so the class only exposes
 * views.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.galtavik.happy.module.chat.header.MessageChatHeader;

public abstract class MessageChatLayoutBinding extends ViewDataBinding {
    // views
    public final ConstraintLayout rootLayout;
    public final CardView cardView;
    public final View divider;
    /**
     * A constraint group, which can show or hide a set of the layout's views together.
     */
    public final Group group;
    public final MessageChatHeader header;
    public final ImageView imageView;
    public final Space spacer;
    public final TextView subtitleText;
    public final TextView msgRewardText;
    public final TextView textB;
    public final TextView textC;
    public final TextView bindTitleText;
    public final TextView titleText;

    /**
     * Arguments arrive in a different order from the field declarations, so a subclass's
     * positional casts must follow this list. For example, titleText is the seventh view argument,
     * subtitleText the eighth and group the ninth.
     */
    protected MessageChatLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        ConstraintLayout rootLayout, CardView cardView, View divider, Space spacer,
        MessageChatHeader header, ImageView imageView, TextView titleText, TextView subtitleText, Group group,
        TextView msgRewardText, TextView textB, TextView textC, TextView bindTitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.divider = divider;
        this.group = group;
        this.header = header;
        this.imageView = imageView;
        this.spacer = spacer;
        this.subtitleText = subtitleText;
        this.msgRewardText = msgRewardText;
        this.textB = textB;
        this.textC = textC;
        this.bindTitleText = bindTitleText;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }

}
