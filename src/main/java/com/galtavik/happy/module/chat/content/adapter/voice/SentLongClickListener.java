/*
 * Forwards a long press on a sent voice row to the adapter's item listener with the bound message.
 * It does nothing when no listener is set and reports the press as not consumed.
 */
package com.galtavik.happy.module.chat.content.adapter.voice;

import android.view.View;

import com.galtavik.happy.module.chat.content.adapter.model.item.AnimatedMessage;

final class SentLongClickListener implements View.OnLongClickListener {
    final SentVoiceAdapter adapter;
    final AnimatedMessage message;

    SentLongClickListener(SentVoiceAdapter adapter, AnimatedMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View view) {
        if (null != adapter.listener) {
            adapter.listener.onItemViewLongClick(message, view);
        }
        return false;
    }
}
