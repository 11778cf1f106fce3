/*
 * Plays one voice message at a time from a local file through MediaPlayer and tracks which
 * AnimatedMessage is current by setting that item's isPlaying field. A call to play either stops
 * the current item or stops whatever is playing, stores the new item and listener, then opens the
 * file and starts playback synchronously. Each way playback ends (stop, error, completion) goes
 * through release, which frees the player, clears the item's flag and forgets the listener and
 * item.
 */
package com.galtavik.happy.module.chat.audio;

import android.media.MediaPlayer;

import com.galtavik.happy.module.chat.content.adapter.model.item.AnimatedMessage;

import java.io.File;
import java.io.FileInputStream;

public final class AudioPlayer {
    private MediaPlayer player = null;
    private PlaybackListener listener = null;

    private AnimatedMessage currentItem = null;

    private boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    private boolean isPlayingItem(AnimatedMessage item) {
        // Playback that has finished or failed has already been released, so only a live player
        // can match the current item.
        return isPlaying() && item.equals(currentItem);
    }

    private void stopIfPlaying() {
        if (isPlaying()) stop();
    }

    // Toggles playback: the item already playing is stopped, any other one starts.
    public final void play(AnimatedMessage item, PlaybackListener listener, String filePath) {
        if (isPlayingItem(item)) {
            stop();
        } else {
            // The previous item is stopped first, so its own listener gets onStop and its flag is
            // cleared before the fields are replaced.
            stopIfPlaying();
            setCurrent(item, listener);
            startPlayback(filePath);
        }
    }

    public final void stop() {
        if (listener != null) {
            listener.onStop();
        }
        release();
    }

    final void notifyError() {
        if (listener != null) {
            listener.onError();
        }
        release();
    }

    private void notifyStart() {
        if (listener != null) {
            listener.onStart();
        }
    }

    /**
     * A second call finds player and item already null and only clears the fields again; any
     * exception is printed, not rethrown.
     */
    public final void release() {
        try {
            if (player != null) {
                player.release();
                player = null;
            }
            if (currentItem != null) {
                currentItem.isPlaying = false;
            }
            clearState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearState() {
        listener = null;
        currentItem = null;
    }

    private void setCurrent(AnimatedMessage item, PlaybackListener listener) {
        this.listener = listener;
        currentItem = item;
        // The flag is set before the file is opened; if startPlayback fails, notifyError runs
        // release and the flag goes back to false.
        currentItem.isPlaying = true;
    }

    private void startPlayback(String URL) {
        try {
            File file = new File(URL);
            FileInputStream fileInputStream = new FileInputStream(file);
            player = new MediaPlayer();
            try {
                // The descriptor is handed over before the stream closes; the finally block closes
                // the stream even when setDataSource throws.
                player.setDataSource(fileInputStream.getFD());
            } finally {
                fileInputStream.close();
            }

            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public final void onCompletion(MediaPlayer mp) {
                    // Natural completion is reported to the listener as onStop, the same as a
                    // manual stop.
                    stop();
                }
            });

            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public final boolean onError(MediaPlayer mp, int what, int extra) {
                    // notifyError releases the player and clears the listener, so later callbacks
                    // from this player find nothing to notify.
                    notifyError();
                    return false;
                }
            });

            player.setLooping(false);
            // prepare blocks the calling thread until the file is ready; a missing or unreadable
            // file throws into the catch below and is reported as an error.
            player.prepare();
            player.start();

            notifyStart();
        } catch (Exception e) {
            notifyError();
        }
    }
}
