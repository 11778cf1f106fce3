package com.galtavik.happy.support.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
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
        // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, but drops the alpha channel.
        builder.l = new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565);

        com.bumptech.glide.load.engine.b.f diskCacheFactory = new com.bumptech.glide.load.engine.b.f(context);
        MemorySizeCalculator.Builder calculatorBuilder = new MemorySizeCalculator.Builder(MiApp.getInstance());
        MemorySizeCalculator calculator = calculatorBuilder.build();
        // Both sizes are scaled to 80% of the calculator's values. For example, 10,000,000 bytes
        // becomes 8,000,000. Note the naming: calculator.b feeds the resource cache and
        // calculator.a feeds the bitmap pool.
        float multiplier = 0.8f;
        int availableBitmapPools = (int) (multiplier * calculator.b);
        int bitmapPoolSize = (int) (multiplier * calculator.a);

        builder.c = new LruBitmapPool(bitmapPoolSize);
        builder.e = new LruResourceCache(availableBitmapPools);
        //Set disk cache
        builder.h = diskCacheFactory;

    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Same factory registration as OkHttpGlideModule.
        registry.b(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.OkHttpUrlLoaderFactory());
    }

    @Override
    public boolean c() {
        return false;
    }
}
