/*
 * Marks a translate item as translated without using any response: translatedText becomes the
 * original text followed by " has been translated.", so "hi" gives "hi has been translated.", and
 * then the success state is applied.
 */
package com.galtavik.happy.module.chat.converter;

import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateState;

final class TranslateSuccessRunnable implements Runnable {
    final TranslationManager translationManager;
    final TranslateMessage message;

    TranslateSuccessRunnable(TranslationManager translationManager, TranslateMessage translateMessage) {
        this.translationManager = translationManager;
        this.message = translateMessage;
    }

    @Override
    public final void run() {
        this.message.translatedText = String.format("%s has been translated.", this.message.originalText);
        TranslationManager.applyTranslateState(this.message, TranslateState.TranslateSuccess);
    }
}
