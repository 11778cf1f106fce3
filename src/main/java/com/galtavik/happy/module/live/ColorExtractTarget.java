/*
 * A Glide target that reports an image's translucent average color through a ResponseCallback. A
 * loaded bitmap is averaged in an RxJava chain through AverageColorFunction. The result goes to
 * ColorResponseConsumer and any error goes to DefaultResponseConsumer. A null bitmap reports 0
 * directly, and nothing is reported when no callback was given.
 */
package com.galtavik.happy.module.live;

import android.graphics.Bitmap;

import com.galtavik.happy.support.rx.RxHelper;
import com.galtavik.happy.utility.ResponseCallback;

public final class ColorExtractTarget extends com.bumptech.glide.request.target.SimpleTarget {
    final ResponseCallback callback;

    public ColorExtractTarget(ResponseCallback responseCallback) {
        this.callback = responseCallback;
    }

    @Override
    public final void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        if (bitmap != null) {
            RxHelper.subscribe(io.reactivex.Observable.just(bitmap).map(new AverageColorFunction()), new ColorResponseConsumer(this.callback), new DefaultResponseConsumer(this.callback));
        } else if (this.callback != null) {
            this.callback.onResponse(0);
        }
    }
}
