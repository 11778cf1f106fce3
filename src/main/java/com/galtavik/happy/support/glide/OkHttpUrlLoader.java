/*
 * Builds one OkHttpStreamFetcher per GlideUrl, and all fetchers from a loader share one
 * Call.Factory. The nested factory is what the Glide modules register. Its no-argument form lazily
 * creates a single OkHttpClient that every such factory shares for the life of the process.
 */
package com.galtavik.happy.support.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class OkHttpUrlLoader implements ModelLoader {
    private final Call.Factory callFactory;

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int i, int i1, Options options) {
        GlideUrl glideUrl = (GlideUrl) model;
        // The GlideUrl is both the cache key and the fetcher's input.
        return new ModelLoader.LoadData<>(glideUrl, new OkHttpStreamFetcher(callFactory, glideUrl));
    }

    @Override
    public boolean handles(Object pO) {
        return true;
    }

    public OkHttpUrlLoader(Call.Factory callFactory) {
        this.callFactory = callFactory;
    }

    public static class OkHttpUrlLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        private static volatile Call.Factory sharedCallFactory;

        private static Call.Factory getDefaultCallFactory() {
            // This is double-checked locking on a volatile field, so concurrent first calls still
            // create only one client.
            if (sharedCallFactory == null) {
                synchronized (OkHttpUrlLoaderFactory.class) {
                    if (sharedCallFactory == null) {
                        sharedCallFactory = new OkHttpClient();
                    }
                }
            }
            return sharedCallFactory;
        }

        private Call.Factory callFactory;

        public OkHttpUrlLoaderFactory() {
            this(getDefaultCallFactory());
        }

        private OkHttpUrlLoaderFactory(Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Each build returns a new loader that reuses the same call factory.
            return new OkHttpUrlLoader(callFactory);
        }

        @Override
        public void teardown() {
        }
    }
}
