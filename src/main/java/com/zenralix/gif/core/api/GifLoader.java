/*
 * Checks whether a file starts with a GIF or WebP header and, if it does, wraps it in a Target
 * that later decodes it into an ImageView and reports through the callback. create opens the file,
 * reads at most 12 bytes and closes it again before choosing a target, so the check costs one
 * small read.
 */
package com.zenralix.gif.core.api;

import android.content.Context;
import android.support.rastermill.FrameSequence;
import android.widget.ImageView;

import com.zenralix.gif.core.api.callback.GifLoadCallback;
import com.zenralix.gif.core.impl.target.FileGifTarget;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class GifLoader {

    private Context context;

    public static GifLoader of(Context context) {
        return new GifLoader(context);
    }

    private GifLoader(Context context) {
        // Holds the application context, not the one passed in, so the loader keeps no reference
        // to a shorter-lived context such as an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Returns null when the file is missing, is a directory, or does not start with a GIF or WebP header.
     * Callers must handle null.
     */
    public static Target create(File file, GifLoadCallback callback) {
        Target target = null;
        boolean isAnimatedImage = false;
        if (file.exists()) {
            if (file.isFile()) {
                InputStream inputStream = null;
                try {
                    inputStream = new FileInputStream(file);
                    // Twelve bytes cover both checks: the GIF test looks at the first 6, and the
                    // WebP test gets all 12.
                    byte[] header = new byte[12];
                    int read = inputStream.read(header);
                    // Because && binds tighter than ||, GIF is accepted when at least 6 bytes were
                    // read and they are "GIF87a" or "GIF89a". WebP is tested only when a full 12
                    // bytes came back.
                    isAnimatedImage = read >= 6 && new String(header, 0, 6, "US-ASCII").matches("GIF8[79]a")
                            || read == 12 && FrameSequence.isWebp(header);
                } catch (IOException e) {
                }
                // A read failure leaves isAnimatedImage false, so create returns null. The stream
                // is still closed if it was opened.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
        }

        if (isAnimatedImage) {
            target = new FileGifTarget(file, callback);
        }

        new StringBuilder("graphicsLoader:").append(target);
        return target;
    }

    public interface Target {
        void loadInto(ImageView view);
    }
}
