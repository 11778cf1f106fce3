package com.galtavik.happy.support.mvvm.bindingadapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hoogo.hoogo.R;

/**
 * Loads the images that layouts bind by url (avatars, thumbnails, media), with the shared
 * placeholder shown until the image arrives or when it fails.
 */
public final class ImageBindingAdapter {

    private ImageBindingAdapter() {
    }

    public static int getPlaceholderRes() {
        // One drawable serves as both placeholder and error image, so a failed or missing url
        // keeps the placeholder in view.
        return R.drawable.image_placeholder;
    }

    public static int getDefaultImageRes() {
        return getPlaceholderRes();
    }

    public static void loadImage(ImageView view, String url) {
        // Glide ties the request to the lifecycle of the view's context.
        Glide.with(view.getContext()).load(url)
                .apply(new RequestOptions().placeholder(getPlaceholderRes()).error(getPlaceholderRes()))
                .into(view);
    }

    /** A played and an unplayed video's thumbnail load the same way; the row shows the played state itself. */
    public static void loadImage(ImageView view, String url, boolean played) {
        loadImage(view, url);
    }

    public static void setImageUrl(ImageView view, String url) {
        loadImage(view, url);
    }

    public static void loadAvatar(ImageView view, String url) {
        // The circle crop applies to the loaded image only, not to the placeholder.
        Glide.with(view.getContext()).load(url)
                .apply(new RequestOptions().placeholder(getPlaceholderRes()).error(getPlaceholderRes()).circleCrop())
                .into(view);
    }

    public static void loadThumbnail(ImageView view, String url) {
        // These loaders all share loadImage, so changing it changes every one of them.
        loadImage(view, url);
    }

    public static void loadShareImage(ImageView view, String url) {
        loadImage(view, url);
    }

    public static void loadMediaImage(ImageView view, String url) {
        loadImage(view, url);
    }

    public static void loadVoiceImage(ImageView view, String url) {
        loadImage(view, url);
    }

    public static void loadMultiLayerImage(ImageView view, String url) {
        loadImage(view, url);
    }
}
