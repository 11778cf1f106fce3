/*
 * The error end of the color chain in ColorExtractTarget: any failure reaches the callback as
 * color 0, the same value used for a null bitmap.
 */
package com.galtavik.happy.module.live;

import com.galtavik.happy.utility.ResponseCallback;

final class DefaultResponseConsumer implements io.reactivex.functions.Consumer<Throwable> {
    final ResponseCallback callback;

    DefaultResponseConsumer(ResponseCallback responseCallback) {
        this.callback = responseCallback;
    }

    @Override
    public final void accept(Throwable th) {
        if (this.callback != null) {
            this.callback.onResponse(0);
        }
    }
}
