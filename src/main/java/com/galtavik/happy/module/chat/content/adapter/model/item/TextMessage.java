/*
 * ChatMessage built only from its text; its own text field hides the one inherited from
 * ChatMessage.
 */
package com.galtavik.happy.module.chat.content.adapter.model.item;

import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;

public class TextMessage extends ChatMessage {

    public String text;

    public TextMessage(String text) {
        this.text = text;
    }
}
