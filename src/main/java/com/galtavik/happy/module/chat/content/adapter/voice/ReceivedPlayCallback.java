/*
 * Reacts to playback events for a received voice row by driving the adapter's shared animation
 * drawable and the message's playing flag. It reaches the adapter, holder and message through the
 * click listener that created it.
 */
package com.galtavik.happy.module.chat.content.adapter.voice;

import com.galtavik.happy.databinding.AbstractSendStateBinding;
import com.galtavik.happy.module.chat.audio.PlaybackListener;

final class ReceivedPlayCallback implements PlaybackListener {
    final ReceivedPlayClickListener playListener;

    ReceivedPlayCallback(ReceivedPlayClickListener playListener) {
        this.playListener = playListener;
    }

    @Override
    public void onStart() {
        // Only a drawable that is not yet running is started and put on the avatar view, so a
        // repeated start leaves a running animation alone.
        if (!playListener.adapter.getDrawable(playListener.holder.itemView.getContext()).isRunning()) {
            playListener.adapter.getDrawable(playListener.holder.itemView.getContext()).start();
            ((AbstractSendStateBinding) playListener.holder.binding).avatarView.setImageDrawable(playListener.adapter.getDrawable(playListener.holder.itemView.getContext()));
        }
    }

    @Override
    public void onError() {
        if (null != playListener.message) {
            playListener.message.isPlaying = false;
        }
        // Error and stop are handled alike: clearing the flag keeps a later rebind from restarting
        // the animation, and resetIcon stops the shared drawable and shows the static icon.
        playListener.adapter.resetIcon(((AbstractSendStateBinding) playListener.holder.binding).avatarView);
    }

    @Override
    public void onStop() {
        if (null != playListener.message) {
            playListener.message.isPlaying = false;
        }
        playListener.adapter.resetIcon(((AbstractSendStateBinding) playListener.holder.binding).avatarView);
    }
}
