package com.galtavik.happy.module.activities;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Priority;
import com.bumptech.glide.e_2;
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
import io.reactivex.t;
import io.reactivex.u;
import io.reactivex.w;
import io.reactivex.y;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * 加载图片后，占位图的高度可根据图片宽高比自适应。
 */
public final class ActivityImageLoader {

    public static final class ImageInfo {
        public File file;
        public float aspectRatio;

        ImageInfo(File file, float ratio) {
            this.file = file;
            this.aspectRatio = ratio;
        }
    }

    /**
     * Copies every child's current layout state into a ConstraintSet, sets the target view's
     * dimension ratio from the image, then applies the set back to the layout.
     */
    public static void applyConstraintPadding(
            ImageInfo imageInfo, ConstraintLayout layout, int viewId, ActivityItem item, View rootView) {

        // Display type 0 pushes the root view below the status bar by adding its height to the
        // existing top margin.
        if (item != null && item.getDisplayType() == 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rootView.getLayoutParams();
            layoutParams.topMargin = layoutParams.topMargin + UIHelper.getStatusBarHeight(MiApp.getInstance());
            rootView.setLayoutParams(layoutParams);
        }

        ConstraintSet set = new ConstraintSet();
        final int count = layout.getChildCount();
        set.mConstraints.clear();
        for (int i = 0; i < count; i++) {
            View view = layout.getChildAt(i);
            ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            int id = view.getId();
            // ConstraintSet keys constraints by view id, so a child without an id cannot be
            // represented.
            if (id == -1) {
                throw new RuntimeException(
                        "All children of ConstraintLayout must have ids to use ConstraintSet");
            }
            if (!set.mConstraints.containsKey(id)) {
                set.mConstraints.put(id, new ConstraintSet.Constraint(null));
            }
            ConstraintSet.Constraint constraint = set.mConstraints.get(id);

            constraint.fillFrom(id, param);
            constraint.visibility = view.getVisibility();
            if (Build.VERSION.SDK_INT >= 17) {
                constraint.alpha = view.getAlpha();
                constraint.rotation = view.getRotation();
                constraint.rotationX = view.getRotationX();
                constraint.rotationY = view.getRotationY();
                constraint.scaleX = view.getScaleX();
                constraint.scaleY = view.getScaleY();
                float pivotX = view.getPivotX();
                float pivotY = view.getPivotY();
                // A pivot of 0,0 is left unset so the view keeps its default pivot.
                if ((pivotX != 0.0) || (pivotY != 0.0)) {
                    constraint.transformPivotX = pivotX;
                    constraint.transformPivotY = pivotY;
                }
                constraint.translationX = view.getTranslationX();
                constraint.translationY = view.getTranslationY();
                if (Build.VERSION.SDK_INT >= 21) {
                    constraint.translationZ = view.getTranslationZ();
                    if (constraint.applyElevation) {
                        constraint.elevation = view.getElevation();
                    }
                }
            }
        }

        // The ratio is written as "1:height/width"; for a 200x100 image this gives "1:0.5".
        String ratioStr = "1:" + imageInfo.aspectRatio;

        if (!set.mConstraints.containsKey(viewId)) {
            set.mConstraints.put(viewId, new ConstraintSet.Constraint(null));
        }

        set.mConstraints.get(viewId).dimensionRatio = ratioStr;

        set.a(layout);
    }

    /**
     * Downloads the image on an IO thread, reads its size, and delivers the result on the main
     * thread; the chain is disposed when the activity is destroyed.
     */
    @SuppressLint("CheckResult")
    public static void loadImage(
            RxAppCompatActivity component, String url, ActivityEntry.Callback<ImageInfo> callback) {

        t fileObservable =
                t.a((w<Object>) emitter -> fetchImageFile(component, url, emitter));

        t sourceObservable =
                fileObservable.c(file -> decodeImageInfo((File) file))
                        .b(io.reactivex.e.a_2.b())
                        .a(AndroidSchedulers.mainThread());

        y transformer = (y) ObjectHelper.requireNonNull(
                component.bindUntilEvent(ActivityEvent.DESTROY), "transformer is null");

        t.a(transformer.a(sourceObservable))
                .a(
                        imageInfo -> notifySuccess(callback, (ImageInfo) imageInfo),
                        throwable -> notifyError(callback, (Throwable) throwable));
    }

    private static void fetchImageFile(
            RxAppCompatActivity context,
            String url,
            u emitter) throws Exception {
        // Integer.MIN_VALUE for both sizes asks Glide to fetch the original image rather than a
        // resized one.
        FutureTarget<File> fileFuture = e_2.a(context)
                .f()
                .a(RequestOptions.priorityOf(Priority.IMMEDIATE))
                .a(url)
                .a(Integer.MIN_VALUE, Integer.MIN_VALUE);

        try {
            File file = fileFuture.get();
            new StringBuilder("loadUrl get:").append(file);
            // A null or missing file is reported as an error to the subscriber.
            if (file == null || !file.exists()) {
                emitter.a(new IllegalStateException("failed to load: " + url));
            } else {
                emitter.a(file);
            }
        } catch (InterruptedException | ExecutionException e) {
            Log.getStackTraceString(e);
            e.printStackTrace();
        }
    }

    /**
     * Decodes only the bounds, so no pixel memory is allocated; the ratio is height over width.
     */
    private static ImageInfo decodeImageInfo(File file) throws Exception {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);

        final int outHeight = options.outHeight;
        final int outWidth = options.outWidth;
        return new ImageInfo(file, (outHeight * 1.0f / outWidth));
    }

    private static void notifySuccess(ActivityEntry.Callback callback, ImageInfo imageInfo) throws Exception {
        new StringBuilder("accept:").append(imageInfo.file.getAbsolutePath());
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
