/*
 * Glide's app-wide configuration: ARGB_8888 decoding by default, a disk cache in the app's
 * internal cache directory, an LRU memory cache and a bitmap pool sized by MemorySizeCalculator.
 */
package com.dallevex.red.utils.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

public class GlideConfigModule extends AppGlideModule {

    /**
     * One eighth of the heap limit, e.g. a 256 MiB limit gives 33,554,432 bytes.
     */
    public static final int MEMORY_CACHE_SIZE = (int) Runtime.getRuntime().maxMemory() / 8;
    /**
     * 314,572,800 bytes (300 MiB).
     */
    public static final int DISK_CACHE_SIZE = 300 * 1024 * 1024;


    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        super.applyOptions(context, builder);

        // ARGB_8888 keeps full alpha and colour depth at 4 bytes per pixel.
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888));
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context,DISK_CACHE_SIZE));
        builder.setMemoryCache(new LruResourceCache(MEMORY_CACHE_SIZE));

        // Pool sized for three screens of pixels; one 1080x2340 ARGB_8888 screen is 10,108,800
        // bytes.
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context)
                .setBitmapPoolScreens(3.0f)
                .build();
        builder.setBitmapPool(new com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool(calculator.getBitmapPoolSize()));
    }


    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);

        // 如果需要什么特别处理的，可在此处加入
    }
}
