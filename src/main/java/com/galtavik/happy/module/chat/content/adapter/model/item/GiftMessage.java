/*
 * ChatMessage subclass with no fields or behavior beyond the base.
 */
package com.galtavik.happy.module.chat.content.adapter.model.item;

import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;

public class GiftMessage extends ChatMessage {
}
