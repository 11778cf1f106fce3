package com.galtavik.happy.module.live;

import com.galtavik.happy.utility.ResponseCallback;

import io.reactivex.functions.Consumer;

/**
 * Error path for prop loading: unlike the emoji paths, the callback gets null, not an empty list.
 */
public final class EmojiMaterials$8 implements Consumer {
    final ResponseCallback callback;

    public EmojiMaterials$8(ResponseCallback responseCallback) {
        this.callback = responseCallback;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        if (this.callback != null) {
            // Callers must handle a null list here.
            this.callback.onResponse(null);
        }
    }
}
