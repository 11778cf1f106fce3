/*
 * Forwards a long press on a received voice row to the adapter's item listener together with the
 * message bound at creation, and skips the call when no listener is set.
 */
package com.galtavik.happy.module.chat.content.adapter.voice;

import android.view.View;

import com.galtavik.happy.module.chat.content.adapter.model.item.AnimatedMessage;

final class ReceivedLongClickListener implements View.OnLongClickListener {
    final ReceivedVoiceAdapter adapter;
    final AnimatedMessage message;

    ReceivedLongClickListener(ReceivedVoiceAdapter adapter, AnimatedMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View view) {
        if (null != adapter.listener) {
            adapter.listener.onItemViewLongClick(message, view);
        }
        // Reports the long press as not consumed.
        return false;
    }
}
