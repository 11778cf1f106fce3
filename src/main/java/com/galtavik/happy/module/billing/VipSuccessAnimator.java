/*
 * Plays a bundled animation in an ImageView. loadInto does not call the superclass and reads the
 * asset named by animationAsset instead. The first loadInto decodes the asset into a
 * FrameSequenceDrawable and keeps a controller for it. Later calls only restart that drawable, and
 * stopAnimation stops it.
 */
package com.galtavik.happy.module.billing;

import android.support.rastermill.FrameSequence;
import android.support.rastermill.FrameSequenceDrawable;
import android.widget.ImageView;

import com.zenralix.gif.core.api.callback.GifLoadCallback;
import com.zenralix.gif.core.impl.control.GifDrawableController;
import com.zenralix.gif.core.impl.target.FileGifTarget;

import java.io.File;
import java.io.IOException;

public final class VipSuccessAnimator extends FileGifTarget {
    private GifDrawableController player;
    /**
     * Public, so it can be changed before the first loadInto; once the controller exists, later
     * changes have no effect.
     */
    public String animationAsset;

    public VipSuccessAnimator(File file, GifLoadCallback delegate) {
        super(file, delegate);
        animationAsset = "vip_subscribe_success.webp";
    }

    @Override
    public void loadInto(ImageView imageView) {
        try {
            // Later calls reuse the controller even if a different ImageView is passed.
            if (player == null) {
                FrameSequence sequence = FrameSequence.decodeStream(imageView.getContext().getAssets().open(animationAsset));
                FrameSequenceDrawable gifDrawable = new FrameSequenceDrawable(sequence);
                imageView.setImageDrawable(gifDrawable);
                player = new GifDrawableController(gifDrawable, sequence);
                player.setLoopCount(100);
            }
            player.gifDrawable.start();

        } catch (IOException e) {
            // A missing or unreadable asset only prints the stack trace, and nothing is shown.
            e.printStackTrace();
        }
    }

    public void stopAnimation() {
        if (player != null) {
            player.gifDrawable.stop();
        }
    }

}
