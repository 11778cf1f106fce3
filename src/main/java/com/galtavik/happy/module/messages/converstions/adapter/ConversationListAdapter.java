/*
 * Adapter for the conversation lists with two row types: ConversationHeaderModel items are drawn
 * by RecentPayViewBinder and Conversation items by ConversationViewBinder, both given the same
 * listener. It starts with an empty list that the fragments fill or replace.
 */
package com.galtavik.happy.module.messages.converstions.adapter;

import com.galtavik.happy.module.messages.converstions.model.Conversation;
import com.galtavik.happy.module.messages.converstions.model.ConversationHeaderModel;
import com.galtavik.happy.module.messages.listener.ConversationListener;
import com.galtavik.happy.ui.widgets.adapter.multitype.MultiTypeAdapter;

import java.util.ArrayList;

public final class ConversationListAdapter extends MultiTypeAdapter {
    public ConversationListAdapter(ConversationListener listener) {
        super(new ArrayList());
        register(ConversationHeaderModel.class, new RecentPayViewBinder(listener));
        register(Conversation.class, new ConversationViewBinder(listener));
    }
}
