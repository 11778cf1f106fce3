package com.zenralix.anim.core.player;

import android.content.Context;
import android.support.rastermill.FrameSequence;
import android.support.rastermill.FrameSequenceDrawable;
import android.widget.ImageView;

import com.zenralix.anim.core.player.callback.PlayCallback;
import com.zenralix.anim.core.player.drawable.AnimDrawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Plays an animation file (a GIF) once into an image view: load(file, callback).into(view)
 * decodes it, hands the callback the drawable to set up, and starts it.
 */
public final class AnimPlayer {
    private static Context appContext;

    public static void init(Context context) {
        // The application context, so this static field does not keep an activity alive.
        appContext = context.getApplicationContext();
    }

    public static Request load(File file, PlayCallback callback) {
        return new Request(file, callback);
    }

    public static final class Request {
        private final File file;
        private final PlayCallback callback;

        Request(File file, PlayCallback callback) {
            this.file = file;
            this.callback = callback;
        }

        /** An undecodable file ends at once with onCompleted. */
        public void into(ImageView view) {
            FrameSequence sequence = null;
            // Decodes on the calling thread before the view is touched.
            try (InputStream in = new FileInputStream(file)) {
                sequence = FrameSequence.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A missing file and undecodable data both end here: onCompleted, with the view left
            // as it was.
            if (sequence == null) {
                callback.onCompleted();
                return;
            }
            FrameSequenceDrawable drawable = new FrameSequenceDrawable(sequence);
            // The callback gets the drawable after it is in the view and before it starts, so the
            // loop settings it makes apply from the first frame.
            view.setImageDrawable(drawable);
            callback.onLoaded(new AnimDrawable(drawable));
            drawable.start();
        }
    }
}
