/*
 * Starts playback of a received voice message when its row is tapped, handing a
 * ReceivedPlayCallback that reports start, stop and error.
 */
package com.galtavik.happy.module.chat.content.adapter.voice;

import android.view.View;

import com.galtavik.happy.module.chat.content.adapter.model.item.AnimatedMessage;
import com.galtavik.happy.module.chat.converter.ChatManager;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;

final class ReceivedPlayClickListener implements View.OnClickListener {
    final ReceivedVoiceAdapter adapter;
    final AnimatedMessage message;
    final BindingViewHolder holder;

    ReceivedPlayClickListener(ReceivedVoiceAdapter adapter, AnimatedMessage message, BindingViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        if (null != message) {
            // The flag is set before playback starts, so a rebind in the meantime shows the
            // animation.
            message.isPlaying = true;
        }

        // The message text goes in as the third argument, where the sent side passes a cached file
        // path.
        ChatManager.getInstance().getMessageManager().play(message, new ReceivedPlayCallback(this), message.text);
    }
}
