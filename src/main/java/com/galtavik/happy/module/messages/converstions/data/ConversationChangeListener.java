package com.galtavik.happy.module.messages.converstions.data;

import com.galtavik.happy.module.messages.converstions.model.Conversation;

/**
 * Told by the conversation store when a thread gets its first message or a new one.
 */
public interface ConversationChangeListener {
    void onConversationAdded(Conversation conversation);

    void onConversationUpdated(Conversation conversation);
}
