/*
 * ChatMessage for a link entry: title, target link, icon, and whether it has been opened.
 */
package com.galtavik.happy.module.chat.content.adapter.model.item;

import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;

public class LinkMessage extends ChatMessage {

    public String title = null;
    public String link = null;
    public boolean isOpened = false;

    public String icon = null;
}
