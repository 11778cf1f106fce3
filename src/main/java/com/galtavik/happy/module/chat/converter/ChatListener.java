/*
 * Callbacks for a thread change, a deleted message and an updated message, each carrying the
 * affected chat message.
 */
package com.galtavik.happy.module.chat.converter;

import co.weldania.core.dao.Thread;

import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;

public interface ChatListener {
    void onThreadChanged(Thread thread, ChatMessage model);

    void onMessageDeleted(ChatMessage model);

    void onMessageUpdated(ChatMessage model);
}
