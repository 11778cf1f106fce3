/*
 * Takes a duration in milliseconds and uses it to play a time slice of an audio file on the shared
 * AudioPlayer. The range from startPart to startPart plus lengthPart is mapped to byte offsets in
 * proportion to the file size. It fills AudioPlayer's package fields directly and reports the same
 * notifyState codes as AudioPlayer.play, but it does not call stop() first. path, startPart,
 * lengthPart, audioPlayer and looping must all be set before accept runs.
 */
package com.galtavik.happy.utility;

import android.media.MediaPlayer;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;

final class DurationConsumer implements io.reactivex.functions.Consumer {
    String path;
    long startPart, lengthPart;
    AudioPlayer audioPlayer;
    boolean looping;

    @Override
    public final void accept(Object object) throws Exception {
        Long durationMillis = (Long) object;
        // A zero or negative duration falls back to 35,000 ms, so the divisions below never divide
        // by zero.
        durationMillis = durationMillis > 0 ? durationMillis : 35_000;

        FileInputStream inStream = null;
        try {
            audioPlayer.player = new MediaPlayer();
            audioPlayer.uri = Uri.parse(path);
            audioPlayer.notifyState(audioPlayer.player, audioPlayer.uri, 1);

            File file = new File(path);
            long fileSize = file.length();
            inStream = new FileInputStream(file);
            // Assumes bytes are spread evenly over time. Example: a file of 3,500,000 bytes
            // lasting 35,000 ms, with startPart 7,000 and lengthPart 14,000, gives an offset of
            // 700,000 and a length of 1,400,000.
            long startOffset = startPart * fileSize / durationMillis;
            long length = lengthPart * fileSize / durationMillis;
            // MediaPlayer keeps its own handle to the descriptor, which lets the finally block
            // close the stream as soon as setup ends.
            audioPlayer.player.setDataSource(inStream.getFD(), startOffset, length);
            audioPlayer.notifyState(audioPlayer.player, audioPlayer.uri, 2);

            audioPlayer.player.setLooping(looping);

            audioPlayer.player.setOnCompletionListener(audioPlayer.listener);
            audioPlayer.player.setOnErrorListener(audioPlayer.listener);
            audioPlayer.player.setOnBufferingUpdateListener(audioPlayer.listener);
            audioPlayer.player.setOnPreparedListener(audioPlayer.listener);

            audioPlayer.player.prepareAsync();
            audioPlayer.notifyState(audioPlayer.player, audioPlayer.uri, 3);

        } catch (Exception ignored) {
            // As in AudioPlayer.play, code 10 is reported and player and uri are cleared.
            audioPlayer.notifyState(audioPlayer.player, audioPlayer.uri, 10);
            audioPlayer.player = null;
            audioPlayer.uri = null;
            ignored.printStackTrace();
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (Exception closeError) {
                    closeError.printStackTrace();
                }
            }
        }
    }
}
