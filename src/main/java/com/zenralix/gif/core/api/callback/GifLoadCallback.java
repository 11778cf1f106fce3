package com.zenralix.gif.core.api.callback;

import com.zenralix.gif.core.impl.control.GifDrawableController;

/**
 * Told whether a GIF target decoded its file into the view.
 */
public interface GifLoadCallback {
    void onLoaded(GifDrawableController controller);

    /**
     * Called instead of onLoaded when the file gives no drawable.
     */
    void onFailed();
}
