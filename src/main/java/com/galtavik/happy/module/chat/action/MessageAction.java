/*
 * Base for entries in the message popup menu: each holds a display label and runs perform against
 * a conversation and a message.
 */
package com.galtavik.happy.module.chat.action;

import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;
import com.galtavik.happy.module.messages.converstions.model.Conversation;

public abstract class MessageAction {

    protected String label = null;

    public MessageAction(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    public abstract void perform(Conversation conversation, ChatMessage model);
}
