/*
 * Fetches an activity image through Glide on an IO thread and reads only its pixel bounds to get a
 * height-to-width ratio. It hands the file and ratio to a callback on the main thread, and the
 * stream ends at the host activity's DESTROY event. applyConstraintPadding then sets that ratio as
 * the dimension ratio of a view inside a ConstraintLayout.
 */
package com.galtavik.happy.module.activities;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.activities.entry.ActivityEntry;
import com.galtavik.happy.module.activities.items.ActivityItem;
import com.galtavik.happy.utility.UIHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleTransformer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * 加载图片后，占位图的高度可根据图片宽高比自适应。
 */
public final class ActivityImageLoader {

    /**
     * Result of a load: the cached image file and its height divided by its width.
     */
    public static final class ImageInfo {
        public File file;
        public float aspectRatio;

        ImageInfo(File file, float ratio) {
            this.file = file;
            this.aspectRatio = ratio;
        }
    }

    public static void applyConstraintPadding(
            ImageInfo imageInfo, ConstraintLayout layout, int viewId, ActivityItem item, View rootView) {

        // When the item is null this block is skipped, so rootView may be null. Otherwise rootView
        // must carry ConstraintLayout params, and an item reporting zero pushes it down by the
        // status bar height.
        if (item != null && item.isEnabled() == 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rootView.getLayoutParams();
            layoutParams.topMargin = layoutParams.topMargin + UIHelper.getStatusBarHeight(MiApp.getInstance());
            rootView.setLayoutParams(layoutParams);
        }

        // clone copies every child's current layout state; children without ids make it throw.
        ConstraintSet set = new ConstraintSet();
        set.clone(layout);

        // The string is width to height as 1:ratio. For an 800-wide, 400-tall image the ratio is
        // 0.5, so "1:0.5" makes the view half as tall as it is wide.
        String ratioStr = "1:" + imageInfo.aspectRatio;

        set.setDimensionRatio(viewId, ratioStr);

        set.applyTo(layout);
    }

    @SuppressLint("CheckResult")
    public static void loadImage(
            RxAppCompatActivity component, String url, ActivityEntry.Callback<ImageInfo> callback) {

        Single fileObservable =
                Single.create((SingleOnSubscribe<Object>) emitter -> fetchImageFile(component, url, emitter));

        // The blocking Glide fetch and the bounds decode run on an IO thread. Only the result or
        // the error is handed back on the main thread.
        Single sourceObservable =
                fileObservable.map(file -> decodeImageInfo((File) file))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

        // Ends the stream at the activity's DESTROY event.
        SingleTransformer transformer = (SingleTransformer) ObjectHelper.requireNonNull(
                component.bindUntilEvent(ActivityEvent.DESTROY), "transformer is null");

        Single.wrap(transformer.apply(sourceObservable))
                .subscribe(
                        imageInfo -> notifySuccess(callback, (ImageInfo) imageInfo),
                        throwable -> notifyError(callback, (Throwable) throwable));
    }

    private static void fetchImageFile(
            RxAppCompatActivity context,
            String url,
            SingleEmitter emitter) throws Exception {
        // Integer.MIN_VALUE for both sizes is Glide's original-size marker, so the file is fetched
        // without resizing. IMMEDIATE priority asks Glide to schedule it first.
        FutureTarget<File> fileFuture = Glide.with(context)
                .asFile()
                .apply(RequestOptions.priorityOf(Priority.IMMEDIATE))
                .load(url)
                .submit(Integer.MIN_VALUE, Integer.MIN_VALUE);

        try {
            // Blocks this IO thread until Glide finishes or fails. A Glide failure surfaces as
            // ExecutionException.
            File file = fileFuture.get();
            new StringBuilder("loadUrl get:").append(file);
            if (file == null || !file.exists()) {
                emitter.onError(new IllegalStateException("failed to load: " + url));
            } else {
                emitter.onSuccess(file);
            }
        } catch (InterruptedException | ExecutionException e) {
            Log.getStackTraceString(e);
            e.printStackTrace();
            // tryOnError avoids raising a second, undeliverable error if the subscriber has
            // already been disposed.
            emitter.tryOnError(e);
        }
    }

    private static ImageInfo decodeImageInfo(File file) throws Exception {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the width and height into options, without allocating pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        final int outHeight = options.outHeight;
        final int outWidth = options.outWidth;
        // The ratio is height over width, so an image 1080 wide and 540 tall yields 0.5.
        return new ImageInfo(file, (outHeight * 1.0f / outWidth));
    }

    private static void notifySuccess(ActivityEntry.Callback callback, ImageInfo imageInfo) throws Exception {
        new StringBuilder("accept:").append(imageInfo.file.getAbsolutePath());
        // The callback may be null, and the result is then dropped.
        if (callback != null) {
            callback.onSuccess(imageInfo);
        }
    }

    private static void notifyError(ActivityEntry.Callback callback,
                                    Throwable throwable) throws Exception {
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }

}
