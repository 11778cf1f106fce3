/*
 * Builds Glide RequestOptions from whichever of the given options are non-null, then loads the url
 * into the view with those options and the listener.
 */
package com.galtavik.happy.support.mvvm.bindingadapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.galtavik.happy.support.mvvm.utility.ImageSize;

/**
 * Loads an image by url with the options a layout gives; each option left null is not applied.
 */
public final class ImageBindingAdapter2 {

    private ImageBindingAdapter2() {
    }

    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable error, ImageSize size,
                                 Boolean circleCrop, Boolean centerCrop, Drawable fallback,
                                 RequestListener<Drawable> listener) {
        RequestOptions options = new RequestOptions();
        if (placeholder != null) {
            options = options.placeholder(placeholder);
        }
        if (error != null) {
            options = options.error(error);
        }
        // Glide shows the fallback drawable when the url is null.
        if (fallback != null) {
            options = options.fallback(fallback);
        }
        if (size != null) {
            // The size's width and height go to override, so Glide loads the image at that size.
            options = options.override(size.width, size.height);
        }
        // A null flag counts as false; when both crops are true, the circle crop wins.
        if (Boolean.TRUE.equals(circleCrop)) {
            options = options.circleCrop();
        } else if (Boolean.TRUE.equals(centerCrop)) {
            options = options.centerCrop();
        }
        Glide.with(view.getContext()).load(url).apply(options).listener(listener).into(view);
    }
}
