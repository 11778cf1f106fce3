/*
 * ChatMessage combining media fields (format, size, name, URL, cover, duration, played) with VIP,
 * gift-source, sid and translation fields; translateState starts at NoTranslate and translatedText
 * starts at null.
 */
package com.galtavik.happy.module.chat.content.adapter.model.item;

import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;

public class TranslatableMessage extends ChatMessage {

    public String format; //格式
    public String size; //大小
    public String name; //昵称


    public String url;
    public String cover;
    public int duration;
    public boolean isPlayed;
    public boolean vipOnly;
    public String giftSource;
    public String sid;
    public String originalText;


    public boolean isTranslated;

    public String translatedText = null;


    public TranslateState translateState = TranslateState.NoTranslate;
}
