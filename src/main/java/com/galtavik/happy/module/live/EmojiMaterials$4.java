package com.galtavik.happy.module.live;

import java.util.List;

import com.galtavik.happy.utility.ResponseCallback;

import io.reactivex.functions.Consumer;

/**
 * Hands the loaded list to the callback, which may be null.
 */
public final class EmojiMaterials$4 implements Consumer {
    final ResponseCallback callback;

    public EmojiMaterials$4(ResponseCallback responseCallback) {
        this.callback = responseCallback;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // The cast assumes the upstream step emits a List.
        List list = (List) obj;
        if (this.callback != null) {
            this.callback.onResponse(list);
        }
    }
}
