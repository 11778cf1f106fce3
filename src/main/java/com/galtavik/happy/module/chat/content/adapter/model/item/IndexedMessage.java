/*
 * ChatMessage carrying one extra integer index, zero unless assigned.
 */
package com.galtavik.happy.module.chat.content.adapter.model.item;

import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;

public class IndexedMessage extends ChatMessage {
    public int index;
}
