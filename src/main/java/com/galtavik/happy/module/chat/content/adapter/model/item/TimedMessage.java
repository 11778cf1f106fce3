/*
 * ChatMessage with a count and a time, where time is -1 until set.
 */
package com.galtavik.happy.module.chat.content.adapter.model.item;

import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;

public class TimedMessage extends ChatMessage {
    public int count;
    public long time = -1L;
}
