/*
 * Applies a translation response to a translate item. Only a non-null response whose status is 1
 * counts as success, and anything else marks the item failed.
 */
package com.galtavik.happy.module.chat.converter;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateMessage;
import com.galtavik.happy.module.chat.content.adapter.model.item.TranslateState;

import io.reactivex.functions.Consumer;

final class TranslateResponseConsumer implements Consumer {
    final TranslationManager translationManager;
    final TranslateMessage message;

    TranslateResponseConsumer(TranslationManager translationManager, TranslateMessage translateMessage) {
        this.translationManager = translationManager;
        this.message = translateMessage;
    }

    @Override
    public final void accept(Object responseObj) throws Exception {
        VCProto.TranslateResponse response = (VCProto.TranslateResponse) responseObj;

        if (response == null || response.status != 1) {
            TranslationManager.applyTranslateState(this.message, TranslateState.TranslateFailed);
        } else {
            // The text is stored on the item and on its stored message before the state changes,
            // so the notified listeners and the DAO update in applyTranslateState both see the new
            // text.
            this.message.translatedText = response.translatedText;
            // Like the failure path, this tolerates an item that has no stored message, since it is
            // only dereferenced after a check.
            if (this.message.fetchMessage() != null) {
                this.message.fetchMessage().setTranslateText_sns(response.translatedText);
            }
            TranslationManager.applyTranslateState(this.message, TranslateState.TranslateSuccess);
        }
    }
}
