/*
 * ChatMessage for a shared item with a title, subtitle and image, all null by default.
 */
package com.galtavik.happy.module.chat.content.adapter.model.item;

import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;

public class ShareMessage extends ChatMessage {

    public String title = null;
    public String subtitle = null;
    public String image = null;
}
