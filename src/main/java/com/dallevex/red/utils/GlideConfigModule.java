/*
 * Configures Glide when it initializes: ARGB_8888 decoding by default, a fixed-size disk cache in
 * internal cache storage, a memory cache of one eighth of the heap limit and a bitmap pool sized
 * for three screens.
 */
package com.dallevex.red.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

public class GlideConfigModule extends AppGlideModule {

    /**
     * 300 * 1024 * 1024 = 314,572,800 bytes.
     */
    public static final int DISK_CACHE_SIZE = 300 * 1024 * 1024;

    /**
     * The cast applies to maxMemory() before the division; e.g. a 536,870,912-byte heap limit
     * gives 67,108,864 bytes.
     */
    public static final int MEMORY_CACHE_SIZE = (int) Runtime.getRuntime().maxMemory() / 8;

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        super.applyOptions(context, builder);

        // 设置图片解码格式为 ARGB_8888
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888));
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, DISK_CACHE_SIZE));
        builder.setMemoryCache(new LruResourceCache(MEMORY_CACHE_SIZE));

        // Only the pool size is taken from the calculator, as room for three screen-sized bitmaps;
        // the memory cache keeps the fixed size above.
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context)
                .setBitmapPoolScreens(3f)
                .build();
        builder.setBitmapPool(new com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool(calculator.getBitmapPoolSize()));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
                                   @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);
    }
}
