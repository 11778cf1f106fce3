/*
 * Base for one activity entry point: holds the shared activity state and the shown-flags config,
 * and leaves starting, precondition checks and display to subclasses. It also offers an image
 * preloader, and isBlocked defaults to false.
 */
package com.galtavik.happy.module.activities.entry;

import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galtavik.happy.MiApp;

/**
 * @Description: 活动入口抽象
 */
public abstract class ActivityEntry<ICallback> {

    public ActivityState info;

    protected ActivityConfig config;

    protected boolean ready = false;

    public boolean shown = false;

    public ActivityEntry(ActivityState info, ActivityConfig config) {
        this.info = info;
        this.config = config;
    }

    public abstract void start();

    /**
     * 展示入口
     */
    public abstract void show(ViewGroup container1, ViewGroup container2, ICallback callback);

    /**
     * 是否满足前置条件
     */
    public abstract boolean canStart();

    /**
     * 是否需要拦截展示入口。
     *
     * @return true:拦截
     */
    public boolean isBlocked() {
        return false;
    }

    /**
     * Fetches the image into Glide's cache with no target view, keeping both source and
     * transformed data on disk, so a later load of the same url can be served from cache.
     */
    protected static void loadImage(String url) {
        Glide.with(MiApp.getInstance())
                .load(url)
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .preload();
    }

    // Callback
    ///////////////////////////////////////////////////////////////////////////

    public interface Callback<T> {
        void onSuccess(T t);

        void onFailure(Throwable e);
    }


}
