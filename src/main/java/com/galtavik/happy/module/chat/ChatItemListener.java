/*
 * Callbacks a chat list raises when a message's send state, view, or view long-press is triggered.
 */
package com.galtavik.happy.module.chat;

import android.view.View;

import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;

public interface ChatItemListener {

    void onSendStateClick(ChatMessage data);

    void onItemViewClick(ChatMessage data, View view);

    void onItemViewLongClick(ChatMessage data, View view);
}
