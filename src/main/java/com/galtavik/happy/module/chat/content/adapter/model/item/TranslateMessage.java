/*
 * ChatMessage for translatable text: original and translated text, translation state and
 * in-progress flag, source and target languages, plus textAction, containSensitive and textJid
 * fields.
 */
package com.galtavik.happy.module.chat.content.adapter.model.item;

import com.galtavik.happy.module.chat.content.adapter.model.ChatMessage;

public class TranslateMessage extends ChatMessage {
    public String originalText = null;
    public String translatedText = null;

    public TranslateState translateState = TranslateState.NoTranslate; //是否正在翻译
    public boolean isTranslating;
    public String sourceLang = null;  //源语言
    public String targetLang = null;   //目的语言
    public String textAction;
    public boolean containSensitive;
    public String textJid;
}
