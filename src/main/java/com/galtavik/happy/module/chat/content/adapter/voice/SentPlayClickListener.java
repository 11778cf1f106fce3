/*
 * Plays a sent voice message from its cached file path when the row is tapped. An anonymous
 * PlaybackListener marks the message as playing on start and clears the flag on stop or error,
 * driving the adapter's shared drawable on the row's image view. The first start for a message
 * sets its showTime flag and saves the message asynchronously, after which SentNotifyConsumer
 * refreshes the row.
 */
package com.galtavik.happy.module.chat.content.adapter.voice;

import android.view.View;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.databinding.ViewItemBinding;
import com.galtavik.happy.module.chat.content.adapter.model.item.AnimatedMessage;
import com.galtavik.happy.module.chat.converter.ChatManager;
import com.galtavik.happy.module.chat.converter.MessageConverter;
import com.galtavik.happy.module.chat.audio.PlaybackListener;
import com.galtavik.happy.support.rx.ErrorConsumer;
import com.galtavik.happy.ui.widgets.adapter.binding.BindingViewHolder;

final class SentPlayClickListener implements View.OnClickListener {
    final SentVoiceAdapter adapter;
    final AnimatedMessage message;
    final BindingViewHolder holder;
    final String path;


    SentPlayClickListener(SentVoiceAdapter adapter, AnimatedMessage message, BindingViewHolder holder, String path) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        ChatManager.getInstance().getMessageManager().play(message, new PlaybackListener() {

            @Override
            public void onStart() {
                // Unlike the received side, the playing flag is set only when playback reports a
                // start, not on the tap.
                if (null != message) {
                    message.isPlaying = true;
                }

                if (!adapter.getDrawable(holder.itemView.getContext()).isRunning()) {
                    adapter.getDrawable(holder.itemView.getContext()).start();
                    ((ViewItemBinding) holder.binding).image
                            .setImageDrawable(adapter.getDrawable(holder.itemView.getContext()));

                    // The save sits inside the not-running branch, so a start while the shared
                    // drawable already runs skips it.
                    if (message.showTime) return;

                    // Saved once, then the item is refreshed.
                    message.showTime = true;
                    // The host must be a MiVideoChatActivity. The save is bound to its DESTROY
                    // event, and failures go to ErrorConsumer.
                    MiVideoChatActivity context = (MiVideoChatActivity) holder.itemView.getContext();
                    MessageConverter.saveAsync(message, context.bindUntilEvent(ActivityEvent.DESTROY),
                            new SentNotifyConsumer(adapter, holder), new ErrorConsumer());
                }
            }

            @Override
            public void onError() {
                if (null != message) {
                    message.isPlaying = false;
                }
                // Stopping the shared drawable here also halts it in any other row that is showing
                // it.
                adapter.resetIcon(((ViewItemBinding) holder.binding).image);
            }

            @Override
            public void onStop() {
                if (null != message) {
                    message.isPlaying = false;
                }
                adapter.resetIcon(((ViewItemBinding) holder.binding).image);
            }
        }, path);
    }
}
