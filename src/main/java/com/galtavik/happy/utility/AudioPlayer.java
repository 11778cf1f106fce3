/*
 * Plays one audio stream at a time through a single shared MediaPlayer. play() first tears down
 * the current player with stop(), then builds a new one and requests an asynchronous prepare.
 * PlayerListener starts playback once preparation ends. Each step records an integer code in state
 * through notifyState, and onPrepared reads that code to decide whether to start. The player, uri,
 * listener and state fields are package-visible, so DurationConsumer can set up a player on part
 * of a file and reuse the same listener and codes.
 */
package com.galtavik.happy.utility;

import android.media.MediaPlayer;
import android.net.Uri;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.support.rx.RxHelper;

import java.util.List;

public class AudioPlayer {
    public static AudioPlayer instance;

    private AudioPlayer() {

    }

    /**
     * Creates the instance on first call. The second null check inside the class lock stops a
     * thread that waited on the lock from replacing the instance another thread just made.
     */
    public static AudioPlayer getInstance() {
        if (instance == null) {
            synchronized (AudioPlayer.class) {
                if (instance == null) {
                    instance = new AudioPlayer();
                }
            }
        }
        return instance;
    }

    /**
     * Holds the last code passed to notifyState, and is 0 before any playback. onPrepared starts
     * playback only when it is 4, 6 or 8.
     */
    int state = 0;


    /**
     * One listener is shared by every MediaPlayer this class or DurationConsumer creates. Its
     * callbacks report the outer uri field, not anything taken from the player they were called
     * for.
     */
    PlayerListener listener = new PlayerListener();

    Uri uri;
    MediaPlayer player;
    private List<Object> pending;

    /**
     * Returns true when the asynchronous prepare was requested without an exception; sound begins
     * later, in onPrepared. On an exception, code 10 is reported and player and uri are cleared,
     * so the result is false.
     */
    public final boolean play(Uri url, boolean isLooping) {
        stop();

        try {
            player = new MediaPlayer();
            uri = url;
            // Codes 1, 2 and 3 are reported in that order: after the player is created, after the
            // source is set, and after prepare is requested.
            notifyState(player, uri, 1);
            player.setDataSource(MiApp.getInstance(), url);
            notifyState(player, uri, 2);

            player.setLooping(isLooping);

            player.setOnCompletionListener(listener);
            player.setOnErrorListener(listener);
            player.setOnBufferingUpdateListener(listener);
            // The listeners are attached before prepareAsync, so the prepared callback reaches
            // PlayerListener.
            player.setOnPreparedListener(listener);

            player.prepareAsync();
            notifyState(player, uri, 3);
        } catch (Exception e) {
            notifyState(player, uri, 10);
            player = null;
            uri = null;
            e.printStackTrace();
        }

        return player != null;
    }

    /**
     * The listeners are detached before the reference is dropped, so later callbacks from the old
     * player no longer reach notifyState. Code 7 is reported only if the player was playing, and
     * code 9 is reported for every existing player. uri is cleared even when there was no player.
     */
    public final void stop() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
                notifyState(player, uri, 7);
            }

            player.setOnCompletionListener(null);
            player.setOnErrorListener(null);
            player.setOnBufferingUpdateListener(null);
            player.setOnPreparedListener(null);
            MediaPlayer playerOld = player;
            player = null;
            notifyState(playerOld, uri, 9);
            // The release is passed to RxHelper instead of being called inline. Its Boolean result
            // is discarded by the empty consumer.
            RxHelper.subscribe(io.reactivex.Observable.just(playerOld).map(new io.reactivex.functions.Function() {
                @Override
                public Object apply(Object object) throws Exception {
                    ((MediaPlayer) object).release();
                    return Boolean.TRUE;
                }
            }), new io.reactivex.functions.Consumer() {
                @Override
                public void accept(Object object) throws Exception {

                }
            });
        }

        uri = null;
    }

    /**
     * Only stores the code in state. The player and uri arguments are not read here.
     */
    final void notifyState(MediaPlayer player, Uri uri, int state) {
        this.state = state;
        if (pending != null) {
            for (Object object : pending) {
            }
        }
    }

    final class PlayerListener implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

        private PlayerListener () {

        }

        @Override
        public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {


        }

        @Override
        public final void onCompletion(MediaPlayer mediaPlayer) {
            notifyState(mediaPlayer, uri, 8);
        }

        /**
         * Returning true tells MediaPlayer the error was handled, so onCompletion is not called
         * for it as well.
         */
        @Override
        public final boolean onError(MediaPlayer mediaPlayer, int args0, int args1) {
            notifyState(mediaPlayer, uri, 10);
            return true;
        }

        @Override
        public final void onPrepared(MediaPlayer mediaPlayer) {
            notifyState(mediaPlayer, uri, 4);

            AudioPlayer player = AudioPlayer.this;
            // state was set to 4 just above, so start() runs whenever the outer player field is
            // still set. If stop() ran during preparation, that field is null and nothing is
            // started.
            if (player.player != null && (player.state == 4
                    || player.state == 6 || player.state == 8)) {
                player.player.start();
                player.notifyState(player.player, player.uri, 5);
            }
        }
    }
}
