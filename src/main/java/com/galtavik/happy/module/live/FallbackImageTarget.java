/*
 * A Glide target that shows a loaded bitmap in an image view with a fade-in, handing the work to
 * LiveHelper.showBitmapWithFade.
 */
package com.galtavik.happy.module.live;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.hoogo.hoogo.R;

public final class FallbackImageTarget extends com.bumptech.glide.request.target.SimpleTarget {
    final Context context;
    final ImageView imageView;

    public FallbackImageTarget(Context context, ImageView imageView) {
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    public final void onResourceReady(Object o, com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) o;
        Bitmap defaultBitmap = null;
        // The fallback drawable is decoded only when no bitmap arrived. With a real bitmap the
        // default stays null, and showBitmapWithFade does not use it in that case, so the decode
        // is skipped.
        if (bitmap == null) {
            defaultBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.a67);
        }
        LiveHelper.showBitmapWithFade(this.imageView, defaultBitmap, bitmap);
    }
}
