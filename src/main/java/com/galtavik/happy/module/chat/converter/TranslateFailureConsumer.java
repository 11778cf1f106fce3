/*
 * Marks a translate item as failed when an error value arrives. The value is not examined, and
 * applyTranslateState sets the state, tells every chat listener and saves the stored message.
 */
package com.galtavik.happy.module.chat.converter;

import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateState;

import io.reactivex.functions.Consumer;

final class TranslateFailureConsumer implements Consumer {
    final TranslationManager translationManager;
    final TranslateMessage message;

    TranslateFailureConsumer(TranslationManager translationManager, TranslateMessage translateMessage) {
        this.translationManager = translationManager;
        this.message = translateMessage;
    }

    @Override
    public final void accept(Object throwableObj) throws Exception {
        TranslationManager.applyTranslateState(this.message, TranslateState.TranslateFailed);
    }
}
