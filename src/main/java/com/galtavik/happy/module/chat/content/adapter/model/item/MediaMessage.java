/*
 * ChatMessage holding media details: format, size, name, URL, cover image, duration and a played
 * flag.
 */
package com.galtavik.happy.module.chat.content.adapter.model.item;

import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;

public class MediaMessage extends ChatMessage {

    public String format; //格式
    public String size; //大小
    public String name; //昵称
    public String url;
    public String cover;
    public int duration;
    public boolean isPlayed;
}
