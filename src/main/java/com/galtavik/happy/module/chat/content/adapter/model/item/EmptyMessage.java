/*
 * ChatMessage subclass that adds no fields or behavior of its own.
 */
package com.galtavik.happy.module.chat.content.adapter.model.item;

import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;

public class EmptyMessage extends ChatMessage {
}
