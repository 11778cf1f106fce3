/*
 * Contract the base conversation fragment needs from each tab: a full reload, a single-item
 * insert-or-replace, and the backing adapter.
 */
package com.galtavik.happy.module.messages.converstions;

import com.galtavik.happy.module.messages.converstions.model.Conversation;
import com.galtavik.happy.ui.widgets.adapter.multitype.MultiTypeAdapter;

public interface ConversationListener {

    void loadConversations();

    void upsertConversation(Conversation conversation);

    MultiTypeAdapter getAdapter();
}
