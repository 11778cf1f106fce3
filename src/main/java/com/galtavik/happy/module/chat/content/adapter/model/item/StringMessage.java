/*
 * ChatMessage adding one content string, which is null until assigned.
 */
package com.galtavik.happy.module.chat.content.adapter.model.item;

import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;

public class StringMessage extends ChatMessage {

    public String content;
}
