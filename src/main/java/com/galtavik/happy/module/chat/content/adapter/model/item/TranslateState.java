/*
 * Progress of a translation: none, in progress, succeeded or failed.
 */
package com.galtavik.happy.module.chat.content.adapter.model.item;

public enum TranslateState {

    NoTranslate,

    // 翻译中
    Translating,
    // 翻译成功
    TranslateSuccess,
    // 翻译失败
    TranslateFailed,

}
