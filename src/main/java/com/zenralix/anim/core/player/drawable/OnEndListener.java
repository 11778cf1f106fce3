package com.zenralix.anim.core.player.drawable;

/**
 * Told when an animation has played its last repeat.
 */
public interface OnEndListener {
    /**
     * Called from AnimDrawable.onFinished, and only when this listener is set.
     */
    void onEnd();
}
