package com.zenralix.anim.core.player.callback;

import com.zenralix.anim.core.player.drawable.AnimDrawable;

/**
 * Told when an animation file has been decoded into its view, or when there is nothing to play.
 */
public interface PlayCallback {
    /**
     * Called before playback starts, while repeat count and end listener can still be set.
     */
    void onLoaded(AnimDrawable player);

    void onCompleted();
}
