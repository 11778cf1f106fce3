/*
 * Abstract data-binding base for a chat card item. It keeps the container, label, divider, title,
 * subtitle, footer and avatar views handed over by its subclass, plus a LinkMessage item that the
 * subclass sets through its variable setter.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavik.happy.module.chat.content.adapter.model.item.LinkMessage;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class ChatItemCardBinding extends ViewDataBinding {

    public final LinearLayout containerLayout;
    public final TextView labelText;
    public final View divider;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout footerLayout;
    public final RoundedImageView avatarImage;
    /**
     * Set only by the subclass's setVariable with variable id 32; no typed setter is declared
     * here.
     */
    protected LinkMessage mItem;

    protected ChatItemCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout containerLayout, TextView labelText, View divider, TextView titleText, TextView subtitleText, LinearLayout footerLayout, RoundedImageView avatarImage) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.labelText = labelText;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.avatarImage = avatarImage;
    }

}
