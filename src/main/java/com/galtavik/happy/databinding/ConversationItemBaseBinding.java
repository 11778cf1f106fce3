/*
 * Holds the views of a conversation row and the Conversation it shows. The concrete binding
 * assigns the Conversation, and getConversation returns it.
 */
package com.galtavik.happy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavik.happy.module.messages.converstions.model.Conversation;
import com.galtavik.happy.ui.widgets.drawable.RoundedImageView;

public abstract class ConversationItemBaseBinding extends ViewDataBinding {
    public final RoundedImageView avatar;
    public final TextView badge;
    /**
     * Set by the concrete binding's setVariable, and null until then.
     */
    protected Conversation conversation;
    public final FrameLayout container;
    public final ImageView muteIcon;
    public final TextView nameText;
    public final TextView previewText;
    public final TextView messageText;
    public final ImageView statusIcon;
    public final TextView timeText;
    public final TextView unreadText;

    protected ConversationItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout container, RoundedImageView avatar, ImageView statusIcon, TextView nameText, TextView timeText, TextView unreadText, TextView unreadText2, TextView badge, TextView messageText, ImageView muteIcon) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.avatar = avatar;
        this.statusIcon = statusIcon;
        this.nameText = nameText;
        this.timeText = timeText;
        // Views are stored by argument position, not by parameter name. The sixth view argument
        // (parameter unreadText) goes to messageText, the seventh to unreadText and the ninth
        // (parameter messageText) to previewText, so callers must pass views in that order.
        this.messageText = unreadText;
        this.unreadText = unreadText2;
        this.badge = badge;
        this.previewText = messageText;
        this.muteIcon = muteIcon;
    }

    public final Conversation getConversation() {
        return this.conversation;
    }
}
