/*
 * Sets Glide's app-wide setup: bitmaps decode as RGB_565 by default, the memory cache and bitmap
 * pool are sized at 80% of Glide's own estimate, and the disk cache lives in internal storage. URL
 * loading is routed through the OkHttp loader, and manifest module discovery is turned off.
 */
package com.galtavik.happy.support.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.galtavik.happy.MiApp;

import java.io.InputStream;

public final class GlideAppConfigModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha channel, which halves
        // bitmap memory.
        builder.setDefaultRequestOptions(new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565));

        // Uses the app's internal cache directory with Glide's default size.
        InternalCacheDiskCacheFactory diskCacheFactory = new InternalCacheDiskCacheFactory(context);
        // The sizes are computed from the application instance, not from the passed context.
        MemorySizeCalculator.Builder calculatorBuilder = new MemorySizeCalculator.Builder(MiApp.getInstance());
        MemorySizeCalculator calculator = calculatorBuilder.build();
        // Both sizes are scaled to 80% of the calculator's values. For example, 10,000,000 bytes
        // becomes 8,000,000. The memory cache size feeds the resource cache and the
        // bitmap pool size feeds the bitmap pool.
        float multiplier = 0.8f;
        int availableBitmapPools = (int) (multiplier * calculator.getMemoryCacheSize());
        int bitmapPoolSize = (int) (multiplier * calculator.getBitmapPoolSize());

        builder.setBitmapPool(new LruBitmapPool(bitmapPoolSize));
        builder.setMemoryCache(new LruResourceCache(availableBitmapPools));
        //Set disk cache
        builder.setDiskCache(diskCacheFactory);

    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // replace drops any loaders already registered for GlideUrl to InputStream, so every
        // network image load goes through OkHttp.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.OkHttpUrlLoaderFactory());
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // With false, Glide does not look for modules declared in manifest meta-data.
        return false;
    }
}
