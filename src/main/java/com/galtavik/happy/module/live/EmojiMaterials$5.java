package com.galtavik.happy.module.live;

import java.util.ArrayList;

import com.galtavik.happy.utility.ResponseCallback;

import io.reactivex.functions.Consumer;

/**
 * On error the callback gets an empty list instead of the error, so callers see nothing loaded.
 */
public final class EmojiMaterials$5 implements Consumer {
    final ResponseCallback callback;

    public EmojiMaterials$5(ResponseCallback responseCallback) {
        this.callback = responseCallback;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        if (this.callback != null) {
            // A new list on each call, so callers may safely change it.
            this.callback.onResponse(new ArrayList());
        }
    }
}
