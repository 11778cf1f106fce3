/*
 * The success end of the color chain in ColorExtractTarget: it passes each computed color to the
 * callback and does nothing when the callback is null.
 */
package com.galtavik.happy.module.live;

import com.galtavik.happy.utility.ResponseCallback;

final class ColorResponseConsumer implements io.reactivex.functions.Consumer<Integer> {
    final ResponseCallback callback;

    ColorResponseConsumer(ResponseCallback responseCallback) {
        this.callback = responseCallback;
    }

    @Override
    public final void accept(Integer value) {
        Integer color = value;
        if (this.callback != null) {
            this.callback.onResponse(color);
        }
    }
}
