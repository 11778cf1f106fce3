/*
 * When asked to load, decodes the stored file into a FrameSequenceDrawable, shows it in the given
 * ImageView and gives the callback a controller for it; any exception goes to onFailed.
 */
package com.zenralix.gif.core.impl.target;

import android.support.rastermill.FrameSequence;
import android.support.rastermill.FrameSequenceDrawable;
import android.widget.ImageView;

import com.zenralix.gif.core.api.GifLoader;
import com.zenralix.gif.core.api.callback.GifLoadCallback;
import com.zenralix.gif.core.impl.control.GifDrawableController;

import java.io.File;
import java.io.FileInputStream;

public class FileGifTarget implements GifLoader.Target {

    private GifLoadCallback callback;
    private File file;

    public FileGifTarget(File file, GifLoadCallback callback) {
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void loadInto(ImageView view) {
        try {
            // Decoding happens when loadInto is called, on the caller's thread, not when the
            // target is created.
            FrameSequence sequence = FrameSequence.decodeStream(new FileInputStream(file));
            FrameSequenceDrawable drawable = new FrameSequenceDrawable(sequence);
            view.setImageDrawable(drawable);
            callback.onLoaded(new GifDrawableController(drawable, sequence));
        } catch (Exception e) {
            callback.onFailed();
        }
    }
}
